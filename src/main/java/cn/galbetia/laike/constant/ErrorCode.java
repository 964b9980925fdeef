/*
 * Names numeric error codes for account, password and verification-code failures, two of them
 * sharing the value 3504.
 */
package cn.galbetia.laike.constant;

public class ErrorCode {

    public static final int ACCOUNT_NOT_EXIST = 3501;
    public static final int ACCOUNT_INVALID = 3503;
    public static final int PASS_WORD_WRONG = 3504;
    public static final int PWD_INCORRECT = 3504;
    public static final int VERCODE_INCORRECT = 3505;
    public static final int VERCODE_REPEAT = 3004;

}
