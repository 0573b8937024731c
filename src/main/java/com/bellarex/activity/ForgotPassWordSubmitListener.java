package com.bellarex.activity;

import android.view.View;

/**
 * Reads the account and answer, swaps the submit label for the progress and runs one step of
 * ForgotPassWordRequestTask on a new thread. A click while a request runs is ignored.
 */
class ForgotPassWordSubmitListener implements View.OnClickListener {
	final ForgotPassWordActivity activity;

	ForgotPassWordSubmitListener(ForgotPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.requesting) {
			return;
		}
		activity.account = activity.accountInput.getText().toString().trim();
		activity.answer = activity.answerInput.getText().toString().trim();
		activity.requesting = true;
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.progressText.setVisibility(View.VISIBLE);
		activity.submitText.setVisibility(View.GONE);
		new Thread(new ForgotPassWordRequestTask(activity)).start();
	}
}
