/*
 * Holds the views and shared state of the recovery screen. ForgotPassWordSubmitListener copies the
 * inputs into account and answer, sets requesting and starts ForgotPassWordRequestTask on a worker
 * thread, and results come back through handler. showTip builds a dialog, so it must be called on
 * the UI thread.
 */
package com.bellarex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Password recovery: the account first, then the answer to its security question.
 */
public class ForgotPassWordActivity extends Activity {
	Handler handler = new ForgotPassWordHandler(this);
	Dialog progressDialog;
	/**
	 * Volatile, so a change made on one thread is seen by reads on another, such as the submit
	 * listener's guard.
	 */
	volatile boolean requesting;
	TextView titleText, tipText, questionText, progressText, submitText;
	ImageView tipIcon;
	EditText accountInput, answerInput;
	View questionLine, questionLayout, answerLine, answerLayout, progressBar;
	int[] questionResIds = { R.string.psd_question_1_1, R.string.psd_question_2_1 };
	String account, answer, uid, question, firstQuestion, secondQuestion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgot_password);
		titleText = (TextView) findViewById(R.id.titleText);
		tipIcon = (ImageView) findViewById(R.id.tipIcon);
		tipText = (TextView) findViewById(R.id.tipText);
		accountInput = (EditText) findViewById(R.id.accountInput);
		questionLine = findViewById(R.id.questionLine);
		questionLayout = findViewById(R.id.questionLayout);
		questionText = (TextView) findViewById(R.id.questionText);
		answerLine = findViewById(R.id.answerLine);
		answerLayout = findViewById(R.id.answerLayout);
		answerInput = (EditText) findViewById(R.id.answerInput);
		progressBar = findViewById(R.id.progressBar);
		progressText = (TextView) findViewById(R.id.progressText);
		submitText = (TextView) findViewById(R.id.submitText);
		findViewById(R.id.submitLayout).setOnClickListener(new ForgotPassWordSubmitListener(this));
	}

	/** Shows msg with icon, then sends what after delay ms (8 closes the dialog). */
	void showTip(String msg, int icon, long delay, int what) {
		// The new dialog is stored in progressDialog, replacing any earlier reference, so code
		// holding the activity reaches the one shown last.
		progressDialog = new AlertDialog.Builder(this).setIcon(icon).setMessage(msg).show();
		// The message is queued on handler whether or not the dialog is still shown; delay 2000
		// with what 8 posts message 8 about two seconds later.
		handler.sendEmptyMessageDelayed(what, delay);
	}
}
