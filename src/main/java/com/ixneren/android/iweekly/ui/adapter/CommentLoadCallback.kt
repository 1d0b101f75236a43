/*
 * Turns a reply-list response into data for one CommentAdapter2: the JSON body is parsed with
 * Gson, its comments become the adapter's list, and its users become the uid lookup map.
 */
package com.ixneren.android.iweekly.ui.adapter

import com.google.gson.Gson
import com.ixneren.android.iweekly.bean.CommentResponse
import com.ixneren.android.iweekly.bean.User

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentLoadCallback(private val adapter: CommentAdapter2) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Unsuccessful responses, empty bodies and network failures leave the adapter untouched.
        if (response.isSuccessful && response.body() != null) {
            val gson = Gson()
            val bean = gson.fromJson(response.body()!!.string(), CommentResponse::class.java)

            adapter.setList(bean.comment)
            val infoMap = HashMap<String, User>()
            // A uid seen twice keeps the later user's values.
            bean.userList.user.forEach {
                val u = User()
                u.uid = it.uid
                u.avatar = it.avatar
                u.nickname = it.nickname
                infoMap[it.uid] = u
            }
            adapter.replaceUserInfoMap(infoMap)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

    }
}
