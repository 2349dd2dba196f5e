/*
 * Delivers an entered phone number with its area code, or an entered verification code.
 */
package app.comic.callback;

public interface InputListener {
    /** 手机号输入完成 */
    void onPhoneEntered(String phone, String areaCode);

    /** 验证码输入完成 */
    void onCodeEntered(String code);
}
