package com.ixneren.android.iweekly.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixneren.android.iweekly.MyApplication
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.Articletag
import com.ixneren.android.iweekly.bean.NewSubscriptionResponse
import com.ixneren.android.iweekly.net.getIweeklyUrlApiService
import com.ixneren.android.iweekly.ui.adapter.NewSubscriptionAdapter
import java.util.Collections
import util.PreferenceStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import comparator.TagComparator
import okhttp3.ResponseBody

/**
 * Shows column tags in a three-column grid. On leaving, it saves allSubList as JSON under
 * "allSubList" and sets "isFirstNewSub" to true.
 */
class NewSubscriptionActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {
    /**
     * Holds the tags in the order the grid shows them: default, then subscribed, then
     * unsubscribed. This list is what gets saved.
     */
    val allSubList = ArrayList<Articletag>()
    val defaultSubList = ArrayList<Articletag>()
    val subList = ArrayList<Articletag>()
    val unsubList = ArrayList<Articletag>()
    /**
     * The adapter starts with no items. It fills only when the tag request succeeds.
     */
    private val adapter = lazy { NewSubscriptionAdapter(arrayListOf()) }
    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_sub_scription
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.tv_subscription_sure -> {
                val allSubListJson = Gson().toJson(allSubList)
                PreferenceStore.putString("allSubList", allSubListJson)
                PreferenceStore.putBoolean("isFirstNewSub", true)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // This does the same as the confirm button, so leaving by back also saves the
                    // choices and opens MainActivity.
                    val allSubListJson = Gson().toJson(allSubList)
                    PreferenceStore.putString("allSubList", allSubListJson)
                    PreferenceStore.putBoolean("isFirstNewSub", true)
                    startActivity(Intent(this@NewSubscriptionActivity, MainActivity::class.java))
                    finish()
                }
            }
        )
        findViewById<TextView>(R.id.tv_subscription_sure)!!.setOnClickListener(this)
        loadColumnTags()
        findViewById<RecyclerView>(R.id.rv_subscription)!!.apply {
            layoutManager = GridLayoutManager(this@NewSubscriptionActivity, 3)
            adapter = this@NewSubscriptionActivity.adapter.value
        }
    }

    fun loadColumnTags() {
        val username = PreferenceStore.getString("uid", "")
        // When no "uid" is stored, the request is sent with an empty username.
        getIweeklyUrlApiService().getColumnTagData("2", username.toString(), "", MyApplication.CHANNEL)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val gson = GsonBuilder().create()
                            // A null body throws here. The catch below only prints the trace, and
                            // the grid stays empty.
                            val newSubscriptionResBean = gson.fromJson(
                                response.body()!!.string(),
                                NewSubscriptionResponse::class.java
                            )
                            if (newSubscriptionResBean != null) {
                                for (tag: Articletag in newSubscriptionResBean.articletag) {
                                    // A blank positionNum is set to "0", so every tag has a value
                                    // before the TagComparator sorts run.
                                    if (tag.phoneColumnProperty.positionNum == "") {
                                        tag.phoneColumnProperty.positionNum = "0"
                                    }
                                    // Only tags whose tagname starts with "cat" are listed; all
                                    // others are skipped.
                                    if (tag.tagname.startsWith("cat")) {
                                        // A default tag goes into defaultSubList whatever its
                                        // issubscribe is. A non-default tag whose issubscribe is
                                        // neither "1" nor "0" is dropped.
                                        if (tag.defaultsubscribe == "1") {
                                            defaultSubList.add(tag)
                                        } else {
                                            if (tag.issubscribe == "1") {
                                                subList.add(tag)
                                            } else if (tag.issubscribe == "0") {
                                                unsubList.add(tag)
                                            }
                                        }
                                    }
                                }
                                // Default tags first, then subscribed, then unsubscribed
                                Collections.sort(defaultSubList, TagComparator())
                                // Each group is sorted on its own, so sorting never mixes default,
                                // subscribed and unsubscribed tags.
                                Collections.sort(subList, TagComparator())
                                Collections.sort(unsubList, TagComparator())
                                allSubList.addAll(defaultSubList)
                                allSubList.addAll(subList)
                                allSubList.addAll(unsubList)
                                adapter.value.setList(allSubList)
                                adapter.value.setSubscriptionChangeListener(object : NewSubscriptionAdapter.SubscriptionChangeListener {
                                    // isSub is the state before the tap, so "1" becomes "0" and
                                    // anything else becomes "1". The position indexes allSubList,
                                    // so the adapter's rows must stay in the same order as
                                    // allSubList.
                                    override fun onSubscriptionChanged(position: Int, isSub: String) {
                                        if (isSub == "1") {
                                            allSubList.get(position).issubscribe = "0"
                                        } else {
                                           allSubList.get(position).issubscribe =  "1"
                                        }
                                    }
                                })
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

}
