/*
 * Default Retrofit callback that only reports errors as toasts. A 401 also triggers
 * ActivityStack's unauthorized handling, other HTTP errors show the response message, and
 * transport failures show the weak-network string. A successful response produces no action here.
 */
package com.evnedor.ai.shao.ai.network;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.ixneren.android.iweekly.sdk.AiSdk;
import com.ixneren.android.iweekly.resources.AppResources;
import cn.com.obrafen.util.ActivityStack;

public class RequestCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            if (response.code() == 401) {
                Toast.makeText(AiSdk.getContext(), "用户未登录，请登录后再试", Toast.LENGTH_SHORT).show();
                ActivityStack.getInstance().onUnauthorized();
            } else {
                Toast.makeText(AiSdk.getContext(), response.message(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Toast.makeText(AiSdk.getContext(), AppResources.String.ai_network_weak, Toast.LENGTH_SHORT).show();
    }
}
