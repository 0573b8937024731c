/*
 * Turns the result codes posted by the forgot-password request task into screen changes. Each
 * server-result case dismisses the progress dialog, clears the requesting flag and posts message
 * 19 back to this handler, which swaps the spinner for the submit label. A success on the account
 * step shows the security-question form. A success on the question step opens the new-password
 * screen. Failures show a red tip, or a timed tip for network problems.
 */
package com.bellarex.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class ForgotPassWordHandler extends Handler {
    final ForgotPassWordActivity activity;

    ForgotPassWordHandler(ForgotPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case R.id.INITPASSWORKOK:
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                // Clearing requesting marks the request as finished, and message 19 queues the
                // submit-button reset behind this case.
                activity.requesting = false;
                activity.handler.sendEmptyMessage(19);
        		// The title shows which step just succeeded: the step-one title means the account
        		// was found, so the question fields appear and the account field is locked so the
        		// account cannot change.
        		if(activity.titleText.getText().toString().equals(activity.getResources().getString(R.string.forgot_pass_title_1))){
        			activity.tipIcon.setVisibility(View.INVISIBLE);
        			activity.tipText.setText("");
        			activity.titleText.setText(activity.getResources().getString(R.string.psd_question_check_question));
        			activity.questionLayout.setVisibility(View.VISIBLE);
        			activity.questionLine.setVisibility(View.VISIBLE);
        			activity.questionText.setVisibility(View.VISIBLE);
        			activity.answerLayout.setVisibility(View.VISIBLE);
        			activity.answerLine.setVisibility(View.VISIBLE);
        			// questionResIds[0] was filled by the request task from the server's first
        			// question code, while question keeps that raw code for the answer request.
        			activity.questionText.setText(activity.questionResIds[0]);
        			activity.question = activity.firstQuestion;
        			activity.accountInput.setEnabled(false);
        		}else{
        			Intent intent = new Intent();
        			intent.setClass(activity, NewPasswordActivity.class);
        			activity.startActivity(intent);
        			activity.finish();
        		}
                break;
            case R.id.INITNOQUESTION:
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                activity.requesting = false;
                activity.handler.sendEmptyMessage(19);
            	activity.tipIcon.setVisibility(View.VISIBLE);
            	activity.tipText.setTextColor(activity.getResources().getColor(R.color.red));
            	activity.tipText.setText(R.string.forgot_pass_no_power);
                break;
            case R.id.INITPASSWORKNOUSER:
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                activity.requesting = false;
                activity.handler.sendEmptyMessage(19);
            	activity.tipIcon.setVisibility(View.VISIBLE);
            	activity.tipText.setTextColor(activity.getResources().getColor(R.color.red));
            	activity.tipText.setText(R.string.forgot_pass_name_none);
                break;
            case R.id.INITPASSWORDERRORANSWER:
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                activity.requesting = false;
                activity.handler.sendEmptyMessage(19);
            	activity.tipIcon.setVisibility(View.VISIBLE);
            	activity.tipText.setTextColor(activity.getResources().getColor(R.color.red));
            	activity.tipText.setText(R.string.psd_question_answer_error);
                break;
            // Codes 3 and -1 differ only in the message shown, and neither posts 19 to reset the
            // submit button.
            case 3:
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                activity.requesting = false;
                activity.showTip(activity.getResources().getString(
                        R.string.normal_network_error), R.drawable.error, 2000,8);
                break;
            case -1:
                activity.requesting = false;
                activity.showTip(activity.getResources().getString(
                        R.string.normal_network_anomalies), R.drawable.error, 2000,8);
                break;
            // Posted by the result cases above, so the reset runs after them on this handler's
            // queue.
            case 19:
				activity.progressBar.setVisibility(View.GONE);
				activity.progressText.setVisibility(View.GONE);
				activity.submitText.setVisibility(View.VISIBLE);
    			break;
            // Message 8 only closes the progress dialog and leaves requesting and the button as
            // they are.
            case 8:
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                break;
        }
    }
}
