package com.mayisdk.msdk.api.listener;

import android.os.Bundle;

/**
 * Stand-in for the game SDK's listener (the SDK can't be had here): the callbacks ZSwanCore answers.
 * Code 1 is success.
 */
public interface TgPlatFormListener {
	void InitCallback(int code, Bundle msg);

	void LoginCallback(int code, Bundle msg);

	void ChangeAccountCallback(int code, Bundle msg);

	void payCallback(int code, Bundle msg);

	void ExitCallback(int code, Bundle msg);

	void LoginOutCallback(int code, Bundle msg);
}
