/*
 * Background request for the forgot-password flow, run once per submit on both of its steps. The
 * current title text picks the step: step 1 looks up the typed account, and step 2 checks the
 * chosen security question and its answer. Each step signs a token, calls initPassword.do and
 * stores the server's uid and question codes on the activity. It then posts one result code to the
 * activity's handler, which updates the screen.
 */
package com.bellarex.activity;

import com.ithink.bean.IthinkJsonBean;
import com.ithink.bean.UserInfoBean;
import com.ithink.network.ApiClient;
import com.ithink.util.AppConfig;
import com.ithink.util.TokenUtil;

import java.util.HashMap;
import java.util.Map;

class ForgotPassWordRequestTask implements Runnable {
    final ForgotPassWordActivity activity;

    ForgotPassWordRequestTask(ForgotPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
	public void run() {
		String mac = UserInfoBean.getInstance().getMacAddress();
		String step;
		String token;
		// Step 1 sends the typed account, which also becomes uid for the rest of the flow. Step 2
		// reuses the uid the server returned in step 1.
		if(activity.titleText.getText().toString().equals(activity.getResources().getString(R.string.forgot_pass_title_1))){
			step = "1";
			activity.uid =activity.account;
			String stringToSign = activity.account + step;
			// The token is signed with a fixed key over the uid followed by the step; for example,
			// account "abc" is signed as "abc1".
			token = TokenUtil.createToken("TOKEN_SECRET_PLACEHOLDER", stringToSign);
		}else{
			step = "2";
			String stringToSign = activity.uid + step;
			token = TokenUtil.createToken("TOKEN_SECRET_PLACEHOLDER", stringToSign);
		}
		String time = UserInfoBean.getInstance().getTime();
		// For API version 2.0 the step-based token is replaced by one signed over uid, MAC address
		// and the user time value, joined in that order.
		if (AppConfig.apiVersion.equals("2.0")) {
			String stringToSign = activity.uid + mac + time;
			token = TokenUtil.createToken("TOKEN_SECRET_PLACEHOLDER", stringToSign);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", activity.uid);
		params.put("step", step);
		params.put("mac", mac);
		params.put("token", token);
		// Only the question step sends the question code and the typed answer.
		if(activity.titleText.getText().toString().equals(activity.getResources().getString(R.string.psd_question_check_question))){
			params.put("question", activity.question);
			params.put("answer", activity.answer);
		}
		IthinkJsonBean response = ApiClient.request(activity.getBaseContext(), "initPassword.do", params);
		// No response at all is posted as -1, which shows the network-anomaly tip.
		if (response == null) {
			activity.handler.sendEmptyMessage(-1);
		} else if (response.getStatus().trim().equalsIgnoreCase("OK")) {
			if(activity.titleText.getText().toString().equals(activity.getResources().getString(R.string.forgot_pass_title_1))){
				// In API 2.0 the real payload of an OK response is in biz, decrypted with the sk
				// key from the same response before the user info is read.
				if (AppConfig.apiVersion.equals("2.0")) {
					String key = response.getSk();
					response = ApiClient.decrypt(response.getBiz(),key);
				}
				// The server's uid replaces the typed account and is also stored as the phone
				// number in the shared user info.
				activity.uid =response.getUserInfo().getUid();
				UserInfoBean.getInstance().setPhoneNumber(activity.uid);
				// Entries 0 and 1 are both read, so a non-empty question list must hold at least
				// two questions.
				if(response.getUserInfo().getQuestion().size()!=0){
					activity.firstQuestion = response.getUserInfo().getQuestion().get(0).getQuestion();
					activity.secondQuestion = response.getUserInfo().getQuestion().get(1).getQuestion();
					// Codes 1 to 6 pick the first question's text and 7 to 12 the second's; for
					// example, "3" and "9" select psd_question_1_3 and psd_question_2_3. Any other
					// code leaves the earlier resource id in place.
					if(activity.firstQuestion.equals("1")){
						activity.questionResIds[0] = R.string.psd_question_1_1;
					}else if (activity.firstQuestion.equals("2")){
						activity.questionResIds[0] =R.string.psd_question_1_2;
					}else if (activity.firstQuestion.equals("3")){
						activity.questionResIds[0] =R.string.psd_question_1_3;
					}else if (activity.firstQuestion.equals("4")){
						activity.questionResIds[0] =R.string.psd_question_1_4;
					}else if (activity.firstQuestion.equals("5")){
						activity.questionResIds[0] =R.string.psd_question_1_5;
					}else if (activity.firstQuestion.equals("6")){
						activity.questionResIds[0] =R.string.psd_question_1_6;
					}			
					if(activity.secondQuestion.equals("7")){
						activity.questionResIds[1] =R.string.psd_question_2_1;
					}else if (activity.secondQuestion.equals("8")){
						activity.questionResIds[1] =R.string.psd_question_2_2;
					}else if (activity.secondQuestion.equals("9")){
						activity.questionResIds[1] =R.string.psd_question_2_3;
					}else if (activity.secondQuestion.equals("10")){
						activity.questionResIds[1] =R.string.psd_question_2_4;
					}else if (activity.secondQuestion.equals("11")){
						activity.questionResIds[1] =R.string.psd_question_2_5;
					}else if (activity.secondQuestion.equals("12")){
						activity.questionResIds[1] =R.string.psd_question_2_6;
					}
					activity.handler.sendEmptyMessage(R.id.INITPASSWORKOK);
				}else{
					activity.handler.sendEmptyMessage(R.id.INITNOQUESTION);
				}
			}else if(activity.titleText.getText().toString().equals(activity.getResources().getString(R.string.psd_question_check_question))){
				activity.handler.sendEmptyMessage(R.id.INITPASSWORKOK);
			}
		} else if (response.getStatus().trim().equalsIgnoreCase("NOUSER")) {
			activity.handler.sendEmptyMessage(R.id.INITPASSWORKNOUSER);
		} else if (response.getStatus().trim().equalsIgnoreCase("ERRORANSWER")) {
			activity.handler.sendEmptyMessage(R.id.INITPASSWORDERRORANSWER);
		} else {
			activity.handler.sendEmptyMessage(R.id.INITPASSWORDERRORANSWER);
		}
	}
}
