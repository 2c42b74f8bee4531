/*
 * Exercises login, the two-step forgotten-password flow, password change and the user info screen
 * against a server that holds the accounts. The helpers start each screen with setup(), type into
 * fields, click, and read the latest toast or the next started screen. Tests that change a server
 * password set it again before they end, so the logins in the other tests keep working.
 */
package com.elrelia.yzt.project.person.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elrelia.yzt.AppTestCase;
import com.elrelia.yzt.R;
import com.elrelia.yzt.project.MainActivity;
import com.elrelia.yzt.utils.SPHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, forgotten password, user info, password change. */
public class AccountScreensTest extends AppTestCase {

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * The expected value is either a string resource id, resolved through the application, or a
     * literal string; for example, R.string.login_empty_phone is turned into its text before the
     * compare.
     */
    private static void assertToast(Object expected) {
        String text = expected instanceof Integer ? RuntimeEnvironment.getApplication().getString((Integer) expected) : (String) expected;
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each started screen can be read
     * only once; null means nothing was started.
     */
    private static String next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Types into a fresh LoginActivity and taps login. */
    private static LoginActivity login(String phone, String pwd) {
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.etPhone, phone);
        type(a, R.id.etPwd, pwd);
        click(a, R.id.tvLogin);
        return a;
    }

    @Test
    public void loginStoresUserAndOpensMain() {
        LoginActivity a = login("13800000001", "123456");
        // A good login finishes the screen, opens MainActivity and saves five user fields in the
        // SP_NAME_USER preferences.
        await(a::isFinishing);
        assertEquals(MainActivity.class.getName(), next(a));
        SPHelper user = SPHelper.getInstance("SP_NAME_USER");
        assertEquals(1, user.getInt("SP_USERID"));
        assertEquals("zhangwei", user.getString("SP_NICKNAME"));
        assertEquals("13800000001", user.getString("SP_PHONE"));
        assertEquals(1, user.getInt("SP_USERTYPE"));
        assertEquals("410301", user.getString("SP_POLICEID"));
    }

    @Test
    public void loginChecksFieldsThenShowsServerMessage() {
        // The phone is checked before the password, and both checks run without the server.
        LoginActivity a = login("", "");
        assertToast(R.string.login_empty_phone);
        type(a, R.id.etPhone, "13800000001");
        click(a, R.id.tvLogin);
        assertToast(R.string.login_empty_pwd);
        type(a, R.id.etPwd, "000000");
        click(a, R.id.tvLogin);
        // A wrong password shows the server's message text, keeps the screen open and stores no
        // user, so the id reads 0.
        awaitToast("用户名或密码错误");
        assertFalse(a.isFinishing());
        assertNull(next(a));
        assertEquals(0, SPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID"));
    }

    @Test
    public void forgetPwdChecksPhoneAndCodeThenOpensStep2() {
        ForgetPwdActivity a = start(ForgetPwdActivity.class, null);
        // The button's first label is kept, to show that a rejected number starts no countdown.
        String getCode = text(a, R.id.cvCountdown);
        click(a, R.id.cvCountdown);
        assertToast(R.string.forgetpwd_empty_phone);
        // A 10-digit number is rejected: the label stays the same and the button stays enabled.
        type(a, R.id.etPhone, "1380000000");
        click(a, R.id.cvCountdown);
        assertToast(R.string.forgetpwd_phone_error);
        assertEquals(getCode, text(a, R.id.cvCountdown));
        assertTrue(a.findViewById(R.id.cvCountdown).isEnabled());
        click(a, R.id.tvNext);
        assertToast(R.string.forgetpwd_getverifycode_first);

        type(a, R.id.etPhone, "13800000003");
        click(a, R.id.cvCountdown);
        // A valid number starts a 60-second countdown and disables the button until it ends.
        assertEquals(a.getString(R.string.countdown_second, 60), text(a, R.id.cvCountdown));
        assertFalse(a.findViewById(R.id.cvCountdown).isEnabled());
        // The test reads the code from the activity's serviceVerifyCode field once the server's
        // answer has set it.
        await(() -> a.serviceVerifyCode != null); // the code the user receives by SMS
        String first = a.serviceVerifyCode;
        // 61 seconds lets the 60-second countdown run out, so the button can be pressed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the countdown ends
        type(a, R.id.etPhone, "1380000000");
        click(a, R.id.cvCountdown);
        assertToast(R.string.forgetpwd_phone_error);
        type(a, R.id.etVerifyCode, first);
        click(a, R.id.tvNext);
        assertToast(R.string.forgetpwd_getverifycode_first); // the other number's code no longer counts
        // The code field is emptied so that, after a fresh request, the checks run in order: empty
        // code, wrong code, then the matching code.
        type(a, R.id.etVerifyCode, "");
        type(a, R.id.etPhone, "13800000003");
        click(a, R.id.cvCountdown);
        await(() -> a.serviceVerifyCode != null);
        click(a, R.id.tvNext);
        assertToast(R.string.forgetpwd_empty_verifycode);
        type(a, R.id.etVerifyCode, "wrong");
        click(a, R.id.tvNext);
        assertToast(R.string.forgetpwd_error_verifycode);
        type(a, R.id.etVerifyCode, a.serviceVerifyCode);
        click(a, R.id.tvNext);
        // Step 2 gets the phone in TRANSMIT_PHONE, and step 1 finishes.
        Intent step2 = shadowOf(a).getNextStartedActivity();
        assertEquals(ForgetPwd2Activity.class.getName(), step2.getComponent().getClassName());
        assertEquals("13800000003", step2.getStringExtra("TRANSMIT_PHONE"));
        assertTrue(a.isFinishing());
    }

    /**
     * Each call opens a fresh step-2 screen for the account 13800000003.
     */
    private static ForgetPwd2Activity resetPwd(String pwd, String again) {
        ForgetPwd2Activity a = start(ForgetPwd2Activity.class,
                new Intent().putExtra("TRANSMIT_PHONE", "13800000003"));
        type(a, R.id.etNewPwd, pwd);
        type(a, R.id.etPwdAgain, again);
        click(a, R.id.tvFinish);
        return a;
    }

    @Test
    public void forgetPwd2ChecksAndSetsNewPassword() {
        resetPwd("", "");
        assertToast(R.string.forgetpwd_empty_newpwd);
        resetPwd("wq2024", "wq2025");
        assertToast(R.string.forgetpwd_pwd_noequal);
        ForgetPwd2Activity a = resetPwd("wq2024", "wq2024");
        await(a::isFinishing);
        // Logging in with the new password proves the server stored it; the account is then set to
        // 654321.
        LoginActivity login = login("13800000003", "wq2024");
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login));
        ForgetPwd2Activity restore = resetPwd("654321", "654321");
        await(restore::isFinishing);
    }

    private static ModifyPwdActivity modifyPwd(String old, String pwd, String again) {
        ModifyPwdActivity a = start(ModifyPwdActivity.class, null);
        type(a, R.id.etOldPwd, old);
        type(a, R.id.etNewPwd, pwd);
        type(a, R.id.etPwdAgain, again);
        click(a, R.id.tvFinish);
        return a;
    }

    @Test
    public void modifyPwdChecksFieldsAndOldPassword() {
        // User 2 is stored because the change screen needs a signed-in user; 123456 is taken as
        // that account's current password.
        storeUser(2, "lina", "13800000002", 2, "");
        // An old password of one space counts as empty.
        modifyPwd(" ", "a", "a");
        assertToast(R.string.modifypwd_empty_oldpwd);
        // An empty new password is reported before any mismatch check.
        modifyPwd("123456", "", "");
        assertToast(R.string.modifypwd_empty_newpwd);
        modifyPwd("123456", "ln2024", "ln2025");
        assertToast(R.string.modifypwd_pwd_noequal);
        // A wrong old password gets the server's message and leaves the screen open.
        ModifyPwdActivity a = modifyPwd("000000", "ln2024", "ln2024");
        awaitToast("原密码错误");
        assertFalse(a.isFinishing());
        ModifyPwdActivity ok = modifyPwd("123456", "ln2024", "ln2024");
        await(ok::isFinishing);
        // the server took the new password: it is the old one now (and is put back)
        ModifyPwdActivity back = modifyPwd("ln2024", "123456", "123456");
        await(back::isFinishing);
    }

    @Test
    public void userInfoShowsUserChecksUpdateAndLogsOut() {
        storeUser(1, "zhangwei", "13800000001", 1, "410301");
        // MainActivity is started first so the logout can be seen finishing it as well.
        MainActivity main = start(MainActivity.class, null);
        UserInfoActivity a = start(UserInfoActivity.class, null);
        assertEquals("zhangwei", text(a, R.id.tvUserName));
        assertEquals("13800000001", text(a, R.id.tvPhone));
        assertEquals("1.0.1", text(a, R.id.tvVerisonName));
        click(a, R.id.rlCheckUpdate);
        assertToast("已是最新版本");
        click(a, R.id.rlModifyPwd);
        assertEquals(ModifyPwdActivity.class.getName(), next(a));

        click(a, R.id.tvLogout);
        // Logout asks for confirmation; pressing the dialog's confirm button and idling the looper
        // runs the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logout clears the stored user id to 0, opens LoginActivity and finishes both the info
        // screen and MainActivity.
        assertEquals(0, SPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID"));
        assertEquals(LoginActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
        assertTrue(main.isFinishing());
    }
}
