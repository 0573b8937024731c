/*
 * Drives each screen under Robolectric against a local HTTP server started from ApiServer, and
 * reads the server's state back. Worker threads post their results to the main looper, so await
 * idles that looper while polling. setUp resets the shared static settings that tests change, so
 * the tests can run in any order.
 */
package com.bellarex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ithink.bean.UserInfoBean;
import com.ithink.photowallfallsdemo.ImageList;
import com.ithink.util.AppConfig;
import com.sun.net.httpserver.HttpServer;
import com.umeng.update.UpdateResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	static HttpServer server;

	@Before
	public void setUp() throws Exception {
		// The server is static and started once, on port 0, so the system picks a free port.
		if (server == null) {
			server = ApiServer.start(0);
		}
		// serverUrl and apiVersion are rewritten each time because some tests point at an
		// unreachable port or switch to version 2.0.
		AppConfig.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		AppConfig.apiVersion = "1.0";
		// The session user and device are reset, since the failure tests swap them for unknown
		// values.
		UserInfoBean.getInstance().setPhoneNumber("13800000001");
		UserInfoBean.getInstance().setDevSid("DEV001");
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 1000 rounds of 10 ms, about ten seconds in all; each round idles the main looper
		// so that messages posted by worker threads get handled.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails if the condition still does not hold after the last round.
		assertTrue(done.getAsBoolean());
	}

	static String awaitToast() throws InterruptedException {
		await(() -> ShadowToast.getLatestToast() != null);
		String text = ShadowToast.getTextOfLatestToast();
		// Resetting makes the next awaitToast wait for a fresh toast instead of returning this one
		// again.
		ShadowToast.reset();
		return text;
	}

	/**
	 * Clicks the first child of the dialog's content, which suits dialogs whose content is a
	 * single button.
	 */
	static void click(Dialog dialog) {
		((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
	}

	static String nextScreen(Activity a) {
		// Consumes the next recorded started activity, so each call moves on to the following one.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launcherOpensEachScreen() {
		DeviceListActivity a = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
		List<Class<? extends Activity>> screens = List.of(ForgotPassWordActivity.class, InitDeviceActivity.class,
				EditDevInfoActivity.class, AboutActivity.class, HelpActivity.class);
		for (int i = 0; i < screens.size(); i++) {
			a.list.performItemClick(null, i, i);
			Intent intent = shadowOf(a).getNextStartedActivity();
			// Item i must open the i-th class in the list, and each target screen must build from
			// the very intent that was sent.
			assertEquals(screens.get(i).getName(), intent.getComponent().getClassName());
			assertNotNull(Robolectric.buildActivity(screens.get(i), intent).setup().get());
		}
	}

	ForgotPassWordActivity submit(ForgotPassWordActivity a, String account, String answer) throws Exception {
		a.accountInput.setText(account);
		a.answerInput.setText(answer);
		a.findViewById(R.id.submitLayout).performClick();
		// Waits until the request task clears requesting, so the assertions see the finished step.
		await(() -> !a.requesting);
		return a;
	}

	/**
	 * Runs a submit on a new screen with the given account and no answer.
	 */
	ForgotPassWordActivity forgot(String account) throws Exception {
		return submit(Robolectric.buildActivity(ForgotPassWordActivity.class).setup().get(), account, "");
	}

	@Test
	public void forgotPasswordChecksTheQuestionThenOpensNewPassword() throws Exception {
		ForgotPassWordActivity a = forgot("13800000001");
		// After a known account, the screen switches to the question step, shows the account's
		// question and locks the account field.
		assertEquals(a.getString(R.string.psd_question_check_question), a.titleText.getText().toString());
		assertEquals(a.getString(R.string.psd_question_1_2), a.questionText.getText().toString());
		assertFalse(a.accountInput.isEnabled());
		// A second submit with the answer the server accepts must open NewPasswordActivity and
		// finish this screen.
		submit(a, "13800000001", "blue");
		assertEquals(NewPasswordActivity.class.getName(), nextScreen(a));
		assertTrue(a.isFinishing());
	}

	@Test
	public void forgotPasswordReadsTheEncryptedReplyOfApi2() throws Exception {
		// Version 2.0 makes the reply arrive encrypted, and the question shown must match the
		// plain case.
		AppConfig.apiVersion = "2.0";
		ForgotPassWordActivity a = forgot("13800000001");
		assertEquals(a.getString(R.string.psd_question_1_2), a.questionText.getText().toString());
	}

	static void assertTip(ForgotPassWordActivity a, int message) {
		assertEquals(a.getString(message), a.tipText.getText().toString());
		assertTrue(a.tipIcon.isShown());
	}

	@Test
	public void forgotPasswordShowsEachRefusal() throws Exception {
		// Unknown and empty accounts get the same refusal, a known number without rights gets
		// another, and a wrong answer gets a third.
		assertTip(forgot("nobody"), R.string.forgot_pass_name_none);
		assertTip(forgot(""), R.string.forgot_pass_name_none);
		assertTip(forgot("13800000002"), R.string.forgot_pass_no_power);
		assertTip(submit(forgot("13800000001"), "13800000001", "red"), R.string.psd_question_answer_error);
		// Port 1 on the loopback address makes the request fail, so the network error shows as the
		// message of the latest alert dialog.
		AppConfig.serverUrl = "http://127.0.0.1:1/";
		ForgotPassWordActivity a = forgot("13800000001");
		assertEquals(a.getString(R.string.normal_network_anomalies),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void initDeviceSendsACodeAndResetsWithIt() throws Exception {
		InitDeviceActivity a = Robolectric.buildActivity(InitDeviceActivity.class).setup().get();
		// Asking for a code must toast and then start the countdown, seen as a disabled button
		// whose label ends in s.
		a.getCodeButton.performClick();
		assertEquals(a.getString(R.string.init_code_sent), awaitToast());
		await(() -> a.getCodeButton.getText().toString().endsWith("s") && !a.getCodeButton.isEnabled());
		// The code is one the server issued, read back from ApiServer.codes.
		a.codeInput.setText(ApiServer.codes.iterator().next());
		a.findViewById(R.id.confirmButton).performClick();
		assertEquals(a.getString(R.string.init_reset_ok), awaitToast());
		// The started activity is awaited separately, because the toast alone does not show that
		// it has started; the next screen carries the user bean as the userInfoBean extra.
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(DeviceListActivity.class.getName(), next.getComponent().getClassName());
		assertNotNull(next.getSerializableExtra("userInfoBean"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void initDeviceReportsEachFailure() throws Exception {
		InitDeviceActivity a = Robolectric.buildActivity(InitDeviceActivity.class).setup().get();
		// Runs a wrong code, an unknown device, an unknown phone and an unreachable server in turn
		// on the same screen, and checks each by its toast.
		a.codeInput.setText("wrong");
		a.findViewById(R.id.confirmButton).performClick();
		assertEquals(a.getString(R.string.init_code_error), awaitToast());
		UserInfoBean.getInstance().setDevSid("NODEV");
		a.findViewById(R.id.confirmButton).performClick();
		assertEquals(a.getString(R.string.init_reset_failed), awaitToast());
		UserInfoBean.getInstance().setPhoneNumber("nobody");
		a.getCodeButton.performClick();
		assertEquals(a.getString(R.string.init_code_failed), awaitToast());
		// A failed code request must re-enable the button so the user can retry.
		assertTrue(a.getCodeButton.isEnabled());
		AppConfig.serverUrl = "http://127.0.0.1:1/";
		a.getCodeButton.performClick();
		assertEquals(a.getString(R.string.normal_network_anomalies), awaitToast());
		assertTrue(a.getCodeButton.isEnabled());
	}

	EditDevInfoActivity editDevInfo(String permission, String name) {
		// The permission extra is passed as given, null included.
		Intent intent = new Intent().putExtra("permission", permission);
		EditDevInfoActivity a = Robolectric.buildActivity(EditDevInfoActivity.class, intent).setup().get();
		a.nameInput.setText(name);
		a.findViewById(R.id.saveButton).performClick();
		return a;
	}

	@Test
	public void editDevInfoSavesTheName() throws Exception {
		EditDevInfoActivity a = editDevInfo("1", "Bedroom");
		assertEquals(a.getString(R.string.edit_dev_saved), awaitToast());
		// The server's device table must now hold the name under the sid set in setUp.
		assertEquals("Bedroom", ApiServer.devices.get("DEV001"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void editDevInfoRefusals() throws Exception {
		EditDevInfoActivity a = editDevInfo("0", "Kitchen");
		// A permission extra of 0 leaves operationType at 0, and the back button finishes the
		// screen.
		assertEquals(0, a.operationType);
		a.findViewById(R.id.backButton).performClick();
		assertTrue(a.isFinishing());
		UserInfoBean.getInstance().setDevSid("NODEV");
		// A null permission extra still builds the screen, and with an unknown sid the save is
		// refused.
		editDevInfo(null, "Kitchen");
		assertEquals(a.getString(R.string.edit_dev_failed), awaitToast());
	}

	File[] images(int count) throws Exception {
		File[] files = new File[count];
		// ImageList.paths is static, so each call replaces it with a new list holding only these
		// temp files.
		ImageList.paths = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			files[i] = File.createTempFile("image", ".jpg");
			ImageList.paths.add(files[i].getPath());
		}
		return files;
	}

	/** Stands for the device's media store: records the rows deleted. */
	public static class MediaProvider extends ContentProvider {
		static final List<String> deleted = new ArrayList<String>();

		public boolean onCreate() { return true; }
		/**
		 * Records the clause and the first argument run together, matching the string the delete
		 * test builds.
		 */
		public int delete(Uri uri, String where, String[] args) { deleted.add(where + args[0]); return 1; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	ImageDetailsActivity viewer(int position) {
		// Registers the recording provider under the media store authority, so the activity's
		// content resolver reaches it.
		Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
		Intent intent = new Intent().putExtra("position", position);
		return Robolectric.buildActivity(ImageDetailsActivity.class, intent).setup().get();
	}

	static void delete(ImageDetailsActivity a, int button) {
		a.findViewById(R.id.deleteButton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idles the main looper so any work posted by the dialog's click has run before the
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void imageViewerPagesDeletesAndCloses() throws Exception {
		File[] files = images(3);
		ImageDetailsActivity a = viewer(2);
		// Opening at position 2 of three images shows 3/3.
		assertEquals("3/3", a.titleText.getText().toString());
		a.viewPager.setCurrentItem(0);
		assertEquals("1/3", a.titleText.getText().toString());
		a.viewPager.setCurrentItem(2);
		// Deleting the last page leaves two images with the pager on the new last one, so the
		// title reads 2/2.
		delete(a, AlertDialog.BUTTON_POSITIVE);
		assertEquals("2/2", a.titleText.getText().toString());
		assertFalse(files[2].exists());
		assertTrue(MediaProvider.deleted.contains(MediaStore.Images.Media.DATA + "=?" + files[2].getPath()));
		a.findViewById(R.id.closeButton).performClick();
		// After a deletion, closing must return RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void imageViewerDeleteBranches() throws Exception {
		File[] files = images(3);
		ImageDetailsActivity a = viewer(1);
		// Cancelling deletes nothing, and closing then returns RESULT_CANCELED.
		delete(a, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(files[1].exists());
		assertEquals(3, ImageList.paths.size());
		a.findViewById(R.id.closeButton).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
		a = viewer(1);
		delete(a, AlertDialog.BUTTON_POSITIVE);
		assertEquals("2/2", a.titleText.getText().toString());
		// Deleting the middle image moves the former third image onto the current page.
		assertEquals(files[2].getPath(), ImageList.paths.get(a.viewPager.getCurrentItem()));
		images(1);
		a = viewer(0);
		// Deleting the only image must finish the activity.
		delete(a, AlertDialog.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
	}

	static void share(ImageDetailsActivity a, int position) {
		a.findViewById(R.id.shareButton).performClick();
		// The grid is the dialog's only content view, and clicking an item must also dismiss the
		// dialog.
		AdapterView<?> grid = (AdapterView<?>) ((ViewGroup) a.shareDialog.findViewById(android.R.id.content)).getChildAt(0);
		grid.performItemClick(null, position, position);
		assertFalse(a.shareDialog.isShowing());
	}

	@Test
	public void imageShareReportsEachTarget() throws Exception {
		images(1);
		ImageDetailsActivity a = viewer(0);
		// Position 0 toasts a success text, position 5 a no-SIM text, and position 6 shows nothing
		// at all.
		share(a, 0);
		assertEquals("Share the success.", awaitToast());
		share(a, 5);
		assertEquals("No SIM", awaitToast());
		share(a, 6);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void imageShareSendsToWeChatOnlyWhenInstalled() throws Exception {
		File[] files = images(1);
		ImageDetailsActivity a = viewer(0);
		// Without the package installed, position 2 only toasts a notice.
		share(a, 2);
		assertEquals(a.getString(R.string.wechat_client), awaitToast());
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// Installing a package record makes the same tap start the share screen, with the image
		// file's Uri as EXTRA_STREAM.
		shadowOf(a.getPackageManager()).installPackage(weChat);
		share(a, 2);
		Intent sent = shadowOf(a).getNextStartedActivity();
		assertEquals("com.tencent.mm.ui.tools.ShareImgUI", sent.getComponent().getClassName());
		assertEquals(Uri.fromFile(files[0]), sent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void helpOpensEachContact() throws Exception {
		HelpActivity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
		// Idles the looper so that work posted during creation has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("V1.0", a.versionText.getText().toString());
		a.findViewById(R.id.agreementButton).performClick();
		// The agreement button opens its URL, the email button sends an intent wrapping a mailto
		// intent in EXTRA_INTENT, and the website button opens a WebViewActivity showing the site
		// under its title.
		assertEquals(a.getString(R.string.help_user_agreement_url), shadowOf(a).getNextStartedActivity().getDataString());
		a.findViewById(R.id.emailButton).performClick();
		Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:" + a.getString(R.string.help_official_email_adr), mail.getDataString());
		a.findViewById(R.id.websiteButton).performClick();
		Intent web = shadowOf(a).getNextStartedActivity();
		WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
		assertEquals(a.getString(R.string.help_official_website_url), shadowOf(w.webView).getLastLoadedUrl());
		assertEquals(a.getString(R.string.help_official_website), w.getTitle().toString());
		// The call button shows callDialog, its cancel button hides it, and the close button
		// finishes the screen.
		a.findViewById(R.id.callButton).performClick();
		assertTrue(a.callDialog.isShowing());
		click(a.callDialog);
		assertFalse(a.callDialog.isShowing());
		a.findViewById(R.id.closeButton).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void helpOffersAFoundUpdate() {
		HelpActivity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
		// Feeds a found-update status straight to the listener instead of waiting on the agent.
		new HelpUpdateListener(a).onUpdateReturned(0, new UpdateResponse());
		// A found update adds a second line to the version label, and clicking the label opens an
		// alert dialog.
		assertTrue(a.versionText.getText().toString().startsWith("V1.0\n"));
		a.versionText.performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void aboutChecksForUpdate() throws Exception {
		// The content's only child is the check button, so clicking it opens updateDialog.
		AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
		((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertTrue(a.updateDialog.isShowing());
		// Confirming must show loadingDialog at once; the agent's reply then dismisses it and
		// toasts the latest-version text.
		click(a.updateDialog);
		assertTrue(a.loadingDialog.isShowing());
		assertEquals(a.getString(R.string.about_latest_version), awaitToast());
		assertFalse(a.loadingDialog.isShowing());
	}
}
