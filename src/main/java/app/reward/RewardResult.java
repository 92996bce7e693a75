/*
 * Copies a reward outcome out of a Bundle into public fields when it is built: an error code and
 * message, plus a reward name, amount and ratio.
 */
package app.reward;

import android.os.Bundle;

public class RewardResult {
    //错误码
    public int errorCode;
    //错误信息
    public String errorMsg;
    public String rewardName;//类型
    public int rewardAmount;//数量
    public float rewardPropose;//比例

    /**
     * Missing keys fall back to the Bundle defaults, 0 for ints, 0.0f for the float and null for
     * strings, and a null bundle throws NullPointerException.
     */
    public RewardResult(Bundle bundle) {
        errorCode=bundle.getInt("reward_extra_key_error_code");
        errorMsg=bundle.getString("reward_extra_key_error_msg");
        rewardName=bundle.getString("reward_extra_key_reward_name");
        rewardAmount=bundle.getInt("reward_extra_key_reward_amount");
        rewardPropose=bundle.getFloat("reward_extra_key_reward_propose");
    }

    public int getRewardAmount() {
        return rewardAmount;
    }


    public String getRewardName() {
        return rewardName;
    }

    public float getRewardPropose() {
        return rewardPropose;
    }

     public int getErrorCode() {
        return errorCode;
    }
    public String getErrorMsg() {
        return errorMsg;
    }
}
