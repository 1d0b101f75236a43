/*
 * Retrofit callback whose onResponse and onFailure both do nothing, so a subclass can override
 * only one of them.
 */
package cn.com.obrafen.iweekly.ai.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

    }
}
