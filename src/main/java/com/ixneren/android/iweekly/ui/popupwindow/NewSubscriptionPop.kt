/*
 * Shows a popup at the top of the screen that lists article column tags in three groups: default,
 * subscribed and unsubscribed. The user can toggle a tag by tapping it and reorder tags by
 * dragging them within the subscribed group. Each time the popup opens, loadData rebuilds the
 * three group lists. When a uid is stored, it fetches the tags from the server and merges in the
 * locally stored order; otherwise it uses local storage alone. getAllList then joins the groups
 * into articletag, the list the adapter shows. Taps and finished drags persist articletag as JSON
 * under "allSubList" and ask MainActivity to rebuild its tabs, and dismissal syncs a logged-in
 * user's order or stores a guest's list.
 */
package com.ixneren.android.iweekly.ui.popupwindow

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixneren.android.iweekly.MyApplication
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.bean.Articletag
import com.ixneren.android.iweekly.bean.NewSubscriptionResponse
import com.ixneren.android.iweekly.net.iweeklyUrlApiService
import com.ixneren.android.iweekly.ui.activity.MainActivity
import com.ixneren.android.iweekly.ui.activity.SearchActivity
import com.ixneren.android.iweekly.ui.adapter.NewSubscriptionPopAdapter
import com.ixneren.android.iweekly.ui.weight.DefaultItemTouchHelpCallback
import com.ixneren.android.iweekly.ui.weight.DefaultItemTouchHelper
import java.util.Collections
import com.ixneren.android.iweekly.util.PreferenceStore
import com.ixneren.android.iweekly.util.withExtras
import okhttp3.ResponseBody
import razerdp.basepopup.BasePopupWindow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.ixneren.android.iweekly.analytics.Analytics
import com.ixneren.android.iweekly.common.TagComparator

class NewSubscriptionPop(context: Context) : BasePopupWindow(context), View.OnClickListener {
    private var fromPosition = 0
    private var toPosition = 0
    /**
     * Starts empty; rows arrive only through refreshList.
     */
    private val adapter by lazy { NewSubscriptionPopAdapter(ArrayList()) }

    /**
     * The three groups behind the displayed list. After each load, tap and drag, articletag is
     * rebuilt as defaultSubList, then subList, then unSubList. So the first defaultSubList.size
     * positions are default tags, the next subList.size positions are subscribed tags, and the
     * rest are unsubscribed.
     */
    val defaultSubList = arrayListOf<Articletag>()
    val subList = arrayListOf<Articletag>()
    val unSubList = arrayListOf<Articletag>()
    /**
     * While loading, this holds the stored list used for lookups; afterwards it is the list shown
     * by the adapter.
     */
    private var articletag = arrayListOf<Articletag>()

    init {
        setOutSideDismiss(false)
        setOutSideTouchable(true)
        setPopupGravity(Gravity.TOP)
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(createPopupById(R.layout.pop_new_sub_scription))
        contentView.findViewById<RecyclerView>(R.id.rv_search_sub).layoutManager = LinearLayoutManager(context)
        contentView.findViewById<RecyclerView>(R.id.rv_search_sub).adapter = adapter

        contentView.findViewById<LinearLayout>(R.id.search_layout).setOnClickListener(this)
        // Data is reloaded on every show, not once per popup.
        setOnPopupWindowShowListener { loadData(this) }
    }

    private fun loadData(c: NewSubscriptionPop) {
        // Each show appends to the same lists, so without clearing them first every tag would be
        // duplicated.
        c.defaultSubList.clear()
        c.unSubList.clear()
        c.subList.clear()

        val gson = Gson()
        // This is the JSON written by saveAllSubList and onDismiss; empty means nothing is stored
        // yet.
        val allSubList = PreferenceStore.getString("allSubList", "").toString()

        val uid = PreferenceStore.getString("uid", "").toString()

        //获取所有栏目排列数据
        if (uid.isNotEmpty()) {
            // The request is asynchronous, so the groups stay cleared until onResponse runs. On
            // failure nothing is rebuilt and the adapter keeps what it held before.
            iweeklyUrlApiService.getColumnTagData("2", PreferenceStore.getString("uid", "").toString(),"" ,MyApplication.CHANNEL)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            if (response.isSuccessful && response.body()!=null){
                                val rlt = gson.fromJson(response.body()!!.string(), NewSubscriptionResponse::class.java)
                                rlt?.let {
                                    // If nothing is stored, articletag keeps whatever it held from
                                    // the previous show, and the lookup below runs against that.
                                    if (allSubList.isNotEmpty()) {
                                        c.articletag = gson.fromJson<ArrayList<Articletag>>(allSubList, object : TypeToken<ArrayList<Articletag>>() {}.type)
                                    }
                                    rlt.articletag.forEach {
                                        //未设置排序的 排为0
                                        if (it.phoneColumnProperty.positionNum==""){
                                            it.phoneColumnProperty.positionNum = "0"
                                        }
                                        // Only tags whose name starts with "cat" are kept; every
                                        // other tag in the response ends up in no group.
                                        if (it.tagname.startsWith("cat")) {
                                            val iterator = c.articletag.iterator()
                                            while (iterator.hasNext()) {
                                                val newTag = iterator.next()
                                                if (newTag.tagname == it.tagname) {
                                                    //本地sp存储的排序
                                                    it.phoneColumnProperty.positionNum = newTag.phoneColumnProperty.positionNum
                                                    // Each stored match copies its positionNum. A stored
                                                    // "1" overrides the server flag and stops the
                                                    // search, but a stored "0" never clears a server
                                                    // "1".
                                                    if (newTag.issubscribe == "1") {
                                                        it.issubscribe = "1"
                                                        break
                                                    }
                                                }
                                            }
                                            // Default tags form their own group whatever their
                                            // issubscribe is. A non-default tag whose flag is
                                            // neither "1" nor "0" lands in no group and is not
                                            // shown.
                                            if (it.defaultsubscribe == "1") {
                                                c.defaultSubList.add(it)
                                            } else {
                                                if (it.issubscribe == "1") {
                                                    c.subList.add(it)
                                                } else if (it.issubscribe == "0") {
                                                    c.unSubList.add(it)
                                                }
                                            }
                                        }
                                    }
                                    c.articletag = c.getAllList()
                                    c.refreshList()
                                }
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                    }

                })
        } else {
            //没登陆
            val arr = gson.fromJson<java.util.ArrayList<Articletag>>(
                allSubList,
                object : TypeToken<ArrayList<Articletag>>() {}.type
            ) ?: arrayListOf()
            // The fallback above covers Gson returning null when nothing is stored, so a
            // first-time guest gets an empty list.
            c.articletag = arr
            // Unlike the logged-in path, there is no "cat" filter here; stored tags are regrouped
            // only by their saved flags.
            arr.forEach {
                if (it.defaultsubscribe == "1") {
                    c.defaultSubList.add(it)

                } else {
                    if (it.issubscribe == "1") {
                        c.subList.add(it)
                    } else if (it.issubscribe == "0") {
                        c.unSubList.add(it)
                    }
                }
            }
            c.articletag = c.getAllList()
            c.refreshList()
        }

    }

    /**
     * Sorts the three member lists in place with TagComparator, so the groups themselves are
     * reordered, then returns a new concatenated list. For example, 2 default, 3 subscribed and 4
     * unsubscribed tags give 9 entries, with the subscribed tags at positions 2 to 4.
     */
    fun getAllList(): ArrayList<Articletag> {
        val list = arrayListOf<Articletag>()
        Collections.sort(defaultSubList, TagComparator())
        Collections.sort(subList, TagComparator())
        Collections.sort(unSubList, TagComparator())
        list.addAll(defaultSubList)
        list.addAll(subList)
        list.addAll(unSubList)
        return list
    }

    /**
     * Persists articletag exactly as it is, so callers rebuild it with getAllList first. The
     * context must be a MainActivity, because the cast below calls its setupTabs.
     */
    fun saveAllSubList() {
        val gson = Gson()
        val allStr = gson.toJson(articletag)
        PreferenceStore.putString("allSubList", allStr)
        (context as MainActivity).setupTabs()
    }

    /**
     * Called after every load, so each show is reported once and the click listener is registered
     * again.
     */
    fun refreshList() {
        adapter.setList(articletag)
        Analytics.reportSubscriptionShow()
        adapter.setOnItemClickListener { _, _, position ->
            val item = articletag[position]
            // Default tags are in neither subList nor unSubList, so removing them fails and the
            // tap only reports an empty change value without toggling anything.
            val v = if (item.issubscribe == "1") {
                if (subList.remove(item)) {
                    // The toggled tag is appended to the end of the other group; getAllList below
                    // re-sorts it into place.
                    item.issubscribe = "0"
                    unSubList.add(item)
                    "no"
                } else {
                    ""
                }
            } else if (item.issubscribe == "0") {
                if (unSubList.remove(item)) {
                    item.issubscribe = "1"
                    subList.add(item)
                    "yes"
                } else {
                    ""
                }
            } else {
                ""
            }

            Analytics.reportSubscriptionChange(item.tagname, item.catname, v)

            adapter.notifyDataSetChanged()
            // The regrouped list is rebuilt, given to the adapter again and then persisted along
            // with the tab refresh.
            articletag = getAllList()
            adapter.setList(articletag)
            saveAllSubList()
        }
    }

    override fun onClick(v: View?) {
        context.startActivity(Intent(context, SearchActivity::class.java).withExtras())
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        val gson = Gson()
        val mCallback = object : DefaultItemTouchHelpCallback.OnItemTouchCallbackListener {

            // A drag is accepted only when both source and target fall inside the subscribed
            // block. Returning false otherwise keeps default and unsubscribed rows fixed. With 2
            // default and 3 subscribed tags, moving from 2 to 4 is allowed, while moving from 1 to
            // 3 or from 4 to 5 is refused.
            override fun onMove(srcPosition: Int, targetPosition: Int): Boolean {
                if (fromPosition == 0) {
                    fromPosition = srcPosition
                }
                toPosition = targetPosition
                try {
                    articletag?.let {
                        if (srcPosition >= defaultSubList.size && srcPosition < (defaultSubList.size + subList.size)
                            && targetPosition < (defaultSubList.size + subList.size)
                            && targetPosition >= defaultSubList.size
                        ) {
                            // Subtracting defaultSubList.size turns an adapter position into a
                            // subList index.
                            val moving = subList[srcPosition - defaultSubList.size]
                            Analytics.reportColumnMove(moving.tagname, moving.catname, targetPosition.toString())
                            val removed = subList.removeAt(srcPosition - defaultSubList.size)
                            subList.add(targetPosition - defaultSubList.size, removed)

                            // articletag is shifted by adjacent swaps so it stays in step with
                            // subList. Moving from 2 to 4 swaps (2,3) and then (3,4), which
                            // carries the tag to 4 and moves the two others up one place.
                            if (srcPosition<targetPosition){
                                var i = srcPosition
                                while (i<targetPosition){
                                    Collections.swap(articletag, i, i + 1)
                                    i += 1
                                }
                            }else{
                                var i = srcPosition
                                while (i>=targetPosition + 1){
                                    Collections.swap(articletag, i, i - 1)
                                    i -= 1
                                }
                            }

                            adapter.notifyItemMoved(srcPosition, targetPosition)

                            return true
                        }
                    }
                } catch (e: Exception) {
                    // Any exception refuses the move, because false is returned below.
                    e.printStackTrace()
                }

                return false
            }

            override fun onSwiped(position: Int) {}

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState!=ItemTouchHelper.ACTION_STATE_IDLE){
                    // The highlight marks the row being dragged until clearView resets it.
                    viewHolder!!.itemView.setBackgroundColor(Color.LTGRAY)
                }
            }

            // Runs when a drag ends. Subscribed tags are numbered 0, 1, 2… in their dragged order
            // so that positionNum records it. The list is then rebuilt with getAllList and saved.
            override fun clearView(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?) {
                viewHolder!!.itemView.setBackgroundColor(Color.TRANSPARENT)
                fromPosition = 0
                toPosition = 0
                var i = 0
                subList.forEach {
                    it.phoneColumnProperty.positionNum = (i++).toString()
                }

                articletag = getAllList()
                saveAllSubList()
            }
        }
        val itemTouchHelper = DefaultItemTouchHelper(mCallback)

        itemTouchHelper.attachToRecyclerView(contentView.findViewById<RecyclerView>(R.id.rv_search_sub))
        itemTouchHelper.setDragEnable(true)
        itemTouchHelper.setSwipeEnable(false)

        setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                // A stored uid means the user is logged in, the same test loadData uses.
                if (PreferenceStore.getString("uid", "").toString().isNotEmpty()){
                    //登陆的
                    val tagname = StringBuffer()
                    if (subList.size>0){
                        for (j in subList.indices) {
                            if (j==0) {
                                tagname.append(subList[j].tagname)
                            } else {
                                tagname.append(",").append(subList[j].tagname)
                            }
                        }
                    }

                    // tagid collects the subscribed tag names and tagnumber their positions
                    // starting at 2, both joined by commas. Subscribed tags [catA, catB] give
                    // "catA,catB" and "2,3"; an empty subList gives two empty buffers.
                    val tagid = StringBuffer()
                    val tagnumber = StringBuffer()
                    if (subList.size>0) {
                        for (j in subList.indices) {
                            if (j == 0) {
                                tagid.append(subList[j].tagname)
                                tagnumber.append(Integer.toString(j + 2))
                            } else {
                                tagid.append(",")
                                tagnumber.append(",")
                                tagid.append(subList[j].tagname)
                                tagnumber.append(Integer.toString(j + 2))
                            }
                        }
                    }

                    (context as MainActivity).syncTagOrder(tagid, tagnumber)

                }else{
                    // Guests only have the local copy, so the full regrouped list is stored again.
                    val str = gson.toJson(getAllList())
                    PreferenceStore.putString("allSubList", str)
                }

            }

        })
    }
}
