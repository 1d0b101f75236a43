/*
 * Full-screen audio player that binds to MusicService and mirrors its playback state on a seek
 * bar, a play/pause button, the title and blurred artwork, and offers a popup list of saved audio
 * articles. Control goes from clicks and seek-bar drags into the MusicBinder (togglePlayback,
 * seekTo, seekBack, seekForward, selectAndPlay). State comes back through playbackCallback, which
 * the binder calls with progress, start and pause events. serviceBinder is null until
 * onServiceConnected runs, so handlers that can fire before binding check it. The popup and its
 * adapter share that binder and the PreferenceStore keys currentArticlePlayed and
 * currentArticleDuration with the activity, and paid articles without an audition url redirect to
 * PayListActivity or LoginActivity depending on whether a uid is stored.
 */
package com.ixneren.android.iweekly.ui.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.Article
import com.ixneren.android.iweekly.bean.AudioData
import com.ixneren.android.iweekly.bean.FavArticleList
import com.ixneren.android.iweekly.bean.Picture
import com.ixneren.android.iweekly.bean.Thumb
import cn.com.obrafen.util.DensityUtil
import com.ixneren.android.iweekly.net.getIweeklyUrlApiService
import com.ixneren.android.iweekly.service.MusicService
import com.ixneren.android.iweekly.service.MusicService.MusicBinder
import com.ixneren.android.iweekly.service.MusicService.PlaybackListener
import com.ixneren.android.iweekly.ui.weight.BlurImageView.BlurImageView
import com.ixneren.android.iweekly.ui.weight.MyCircleProgress
import kotlin.jvm.JvmName
import okhttp3.ResponseBody
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.ixneren.android.iweekly.helper.ShareHelper
import com.ixneren.android.iweekly.analytics.Analytics
import com.ixneren.android.iweekly.statusbar.StatusBarHelper
import com.ixneren.android.iweekly.common.UserManager.Companion.isFreeLevel
import com.ixneren.android.iweekly.util.ActivityLauncher
import com.ixneren.android.iweekly.util.PreferenceStore
import com.ixneren.android.iweekly.util.DateFormatter

class AudioPlayActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {
    /**
     * Views looked up by id are memoized here; clearViewCache empties the map, so later lookups go
     * back to findViewById.
     */
    private val viewCache6 = mutableMapOf<Int, View>()
    override fun clearViewCache() { viewCache6.clear() }
    override fun getCachedView(id: Int): View? {
        // When findViewById returns null, the non-local return leaves getCachedView with null
        // before getOrPut stores anything, so a missing id is looked up again on every call
        // instead of being cached as absent.
        return viewCache6.getOrPut(id) { findViewById(id) ?: return null }
    }

    val gson = Gson()
    private var playListPop:AudioPlayListPop ?=null
    /**
     * Null until onServiceConnected assigns it; only this class can write it because the setter is
     * private.
     */
    var serviceBinder: MusicBinder? = null
        private set

    /**
     * Optional external observer; playbackCallback forwards progress and play-state changes to it
     * after updating this screen's own views.
     */
    var listener: PlayStateListener?=null
    @JvmName("setOnPageChangeListener1")
    fun setListener(listener: PlayStateListener?) { this.listener = listener }

    /**
     * onProgress receives the same current position the seek bar gets; onPlayStateChanged gets
     * true from onPlayStarted and false from onPause.
     */
    interface PlayStateListener {
        fun onProgress(progress: Int)
        fun onPlayStateChanged(playing: Boolean)
    }
    override fun getBackgroundColor(): Int {
        return getResources().getColor(R.color.black)
    }
    /**
     * Renders each Article row of the play list popup; a row's icons depend on whether it is the
     * binder's current article and whether the binder is playing.
     */
    inner class AudioArticleListAdapter(context: Context, arrayListOf: ArrayList<Article>) :
        BaseQuickAdapter<Article, BaseViewHolder>(R.layout.audio_article_list_item_layout) {
        /**
         * holder keeps the holder from the most recent convert call, which is what
         * getCurrentHolder returns; progressView keeps the ring of the row last bound as the
         * playing article and is what updateProgress drives.
         */
        var holder: BaseViewHolder?=null
        var progressView: MyCircleProgress?=null
        fun getCurrentHolder(): BaseViewHolder? = holder
        override fun convert(holder: BaseViewHolder, item: Article) {
            this.holder = holder
            holder.itemView.findViewById<TextView>(R.id.tv_item_title).setText(item.title)
            // The first picture url is preferred; cover is used only when the picture list is
            // empty. Corner radius comes from DensityUtil.dip2px(context, 10).
            if (item.picture.isEmpty()) {
                Glide.with(context).load(item.cover).transform(
                    CenterCrop(),
                    RoundedCorners(
                        DensityUtil.dip2px(context, 10)
                    )
                ).into(holder.itemView.findViewById(R.id.iv_item_pic)!!)
            } else {
                Glide.with(context).load(item.picture[0].url).transform(
                    CenterCrop(),
                    RoundedCorners(
                        DensityUtil.dip2px(context, 10)
                    )
                ).into(holder.itemView.findViewById(R.id.iv_item_pic)!!)
            }

            // Three row states: current and playing, current but paused, or any other article;
            // rows are matched to the binder by articleid.
            if (serviceBinder!!.getCurrentArticle().articleid == item.articleid) {
                if (serviceBinder!!.isPlaying3()) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_play).setVisibility(View.GONE)
                    holder.itemView.findViewById<MyCircleProgress>(R.id.iv_item_audio_progress_play).setVisibility(
                        View.VISIBLE)
                    holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_delete_gray).setVisibility(View.VISIBLE)
                    holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_delete_black).setVisibility(View.GONE)
                    holder.itemView.findViewById<MyCircleProgress>(R.id.iv_item_audio_progress_play)
                        .setCricleProgressImage(
                            R.mipmap.audio_article_list_item_pause)
                    // Only the playing row's ring is kept, so updateProgress moves that ring and
                    // leaves the other rows alone.
                    this.progressView =
                        holder.itemView.findViewById<MyCircleProgress>(R.id.iv_item_audio_progress_play)
                }
                else {
                    // For the paused current article, the ring shows the last saved position and
                    // duration from PreferenceStore rather than live binder values.
                    holder.itemView.findViewById<MyCircleProgress>(R.id.iv_item_audio_progress_play)
                        .setCricleProgressImage(
                            R.mipmap.audio_article_list_item_start)
                    val position = PreferenceStore.getInt("currentArticlePlayed",0)
                    val duration = PreferenceStore.getInt("currentArticleDuration",0)
                    // A saved duration of 0 means there is no stored progress to draw, so the row
                    // falls back to the plain play icon and black delete icon, the same as a
                    // non-current row.
                    if(duration==0){
                        holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_play).setVisibility(View.VISIBLE)
                        holder.itemView.findViewById<MyCircleProgress>(R.id.iv_item_audio_progress_play).setVisibility(
                            View.GONE)
                        holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_delete_gray).setVisibility(View.GONE)
                        holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_delete_black).setVisibility(View.VISIBLE)
                    }else{
                        holder.itemView.findViewById<MyCircleProgress>(R.id.iv_item_audio_progress_play).setMax(duration)
                        holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_play).setVisibility(View.GONE)
                        holder.itemView.findViewById<MyCircleProgress>(R.id.iv_item_audio_progress_play).setVisibility(
                            View.VISIBLE)
                        holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_delete_gray).setVisibility(View.VISIBLE)
                        holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_delete_black).setVisibility(View.GONE)
                    }
                    // Progress is set in both branches, including the duration-0 branch where the
                    // ring is hidden.
                    holder.itemView.findViewById<MyCircleProgress>(R.id.iv_item_audio_progress_play).setProgress(position)
                }
            }else{
                // Non-current rows show the plain play icon and the black delete icon; only the
                // black icon is registered as a child click target, so rows showing the gray icon
                // cannot be deleted from the list.
                holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_play).setVisibility(View.VISIBLE)
                holder.itemView.findViewById<MyCircleProgress>(R.id.iv_item_audio_progress_play).setVisibility(View.GONE)
                holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_delete_gray).setVisibility(View.GONE)
                holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_delete_black).setVisibility(View.VISIBLE)
            }
        }

        /**
         * Called from playbackCallback.onProgress on each tick while the popup is showing. For
         * example position 12000 with duration 240000 sets max 240000 and progress 12000, one
         * twentieth of the ring; duration 0 falls back to a max of 100. Nothing happens until a
         * playing row has been bound.
         */
        fun updateProgress(position: Int, duration: Int){
            if(duration==0){progressView?.setMax(100)}else{progressView?.setMax(duration)}
            progressView?.setProgress(position)
        }
    }

    /**
     * Bottom popup listing saved audio articles; a logged-out user's list is read from
     * PreferenceStore, a logged-in user's is fetched from the server, and row taps drive the
     * shared serviceBinder.
     */
    inner class AudioPlayListPop(private val context: Context) : BasePopupWindow(context) {
        private var offsetX = 0
        private var offsetY = 0
        val gson = Gson()

        /**
         * For logged-in users this starts empty and is filled by listFavArticle; for logged-out
         * users it is replaced by the parsed local copy.
         */
        var favArticles:FavArticleList = FavArticleList()
        /**
         * Lazy, so the adapter is built on first use from onViewCreated or from playbackCallback.
         */
        val adapter: AudioArticleListAdapter by lazy {
            AudioArticleListAdapter(context,arrayListOf())
        }
        /**
         * Popup setup: blurred background behind it, anchored to the bottom, no background
         * drawable, content inflated from pop_audio_play_list.
         */
        init {
            setBlurBackgroundEnable(true);
            setOutSideTouchable(false)
            setPopupGravity(Gravity.BOTTOM)
            setBackground(null)
            contentView = createPopupById(R.layout.pop_audio_play_list)
        }

        override fun onViewCreated(contentView: View) {
            super.onViewCreated(contentView)
            // An empty uid string is treated as logged out throughout this file.
            var uid = PreferenceStore.get("uid","").toString()
            if(uid==""){
                val tmpStr = PreferenceStore.get("favAudioArticle","").toString()
                // gson.fromJson yields null for an empty string, so the elvis fallback gives an
                // empty list when nothing has been saved.
                favArticles = gson.fromJson(tmpStr,FavArticleList::class.java) ?: FavArticleList()
                adapter.setNewData(favArticles.list)
            }else{listFavArticle(uid)}
            contentView.findViewById<RecyclerView>(R.id.rv_audio_list).setLayoutManager(LinearLayoutManager(getContext()))
            contentView.findViewById<RecyclerView>(R.id.rv_audio_list).adapter = adapter
            // Only these three ids produce child clicks; taps elsewhere in the row go to the item
            // click listener below.
            adapter.addChildClickViewIds(R.id.iv_item_audio_delete_black,R.id.iv_item_audio_progress_play,R.id.iv_item_audio_play)
            // Opening an article closes both the popup and this activity before launching
            // ArticleDetailActivity with the row's weburl, articleid and tagname; finish() here
            // also plays this activity's exit animation.
            adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                var itemClickData = (baseQuickAdapter as AudioArticleListAdapter).data
                dismiss()
                finish()
                ActivityLauncher.startActivity<ArticleDetailActivity>(
                    this@AudioPlayActivity,
                    "link" to itemClickData[i].weburl, "articleId" to itemClickData[i].articleid, "from" to "2","tagName" to itemClickData[i].tagname
                )
                var article = itemClickData[i]
                Analytics.onPlayListItemClick(article.articleid,article.tagname,article.articleid,"page_audio_playlist","0")
            }

            adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
                var itemClickData = (baseQuickAdapter as AudioArticleListAdapter).data
                when (view.id) {
                    // Server deletion happens only when logged in; the binder's favorites and the
                    // adapter's list are updated in both cases, and the row is removed by object
                    // rather than by index.
                    R.id.iv_item_audio_delete_black -> {
                        if(uid!=""){
                            deleteFavArticle(uid,itemClickData[i].articleid)
                        }
                        serviceBinder!!.removeFavorite(itemClickData[i])
                        itemClickData.remove(itemClickData[i])
                        adapter.notifyDataSetChanged()

                        val currentArticle = serviceBinder!!.getCurrentArticle()
                        currentArticle?.let {
                            Analytics.onDeleteArticle(it.articleid)
                        }
                    }
                    R.id.iv_item_audio_progress_play -> {
                        // 付费文章没有试听地址时，跳转购买页或登录页
                        if (!isFreeLevel(itemClickData[i].level)&&(itemClickData[i].picture.isEmpty()||itemClickData[i].picture[0].auditionurl?.length==0)){
                            if(PreferenceStore.get("uid","").toString().length>0){
                                ActivityLauncher.startActivity<PayListActivity>(this@AudioPlayActivity)
                                return@setOnItemChildClickListener
                            }
                            ActivityLauncher.startActivity<LoginActivity>(this@AudioPlayActivity)
                            return@setOnItemChildClickListener
                        }
                        // Toggles the binder's current article, which need not be row i;
                        // notifyItemChanged(i) rebinds this row so convert picks up the new play
                        // state.
                        serviceBinder!!.togglePlayback()
                        adapter.notifyItemChanged(i)

                        if (serviceBinder!!.isPlaying3()){
                            serviceBinder!!.getCurrentArticle()?.let {
                                Analytics.onPageEnd("page_audio_player","",it.articleid)
                            }
                        }else{
                            serviceBinder!!.getCurrentArticle()?.let {
                                Analytics.onPageStart("page_audio_player","",it.articleid)
                            }
                        }

                    }
                    R.id.iv_item_audio_play -> {
                        // 付费文章没有试听地址时，跳转购买页或登录页
                        if (!isFreeLevel(itemClickData[i].level)&&(itemClickData[i].picture.isEmpty()||itemClickData[i].picture[0].auditionurl?.length==0)){
                            if(PreferenceStore.get("uid","").toString().length>0){
                                ActivityLauncher.startActivity<PayListActivity>(this@AudioPlayActivity)
                                return@setOnItemChildClickListener
                            }
                            ActivityLauncher.startActivity<LoginActivity>(this@AudioPlayActivity)
                            return@setOnItemChildClickListener
                        }
                        // Switches the binder to this row's article and starts it; onPlayStarted
                        // later refreshes the whole list while the popup is showing.
                        serviceBinder!!.selectAndPlay(itemClickData[i])
                        adapter.notifyItemChanged(i)
                    }
                }
            }

        }
        /**
         * Removal on the server only; failures and the response body are ignored, and the caller
         * has already updated the local list.
         */
        fun deleteFavArticle(uid :String,articleid:String) {
            val call = getIweeklyUrlApiService().deleteCollectArticle(uid,articleid)
            call.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful) {
                            response.body()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
        }

        /**
         * Fetches the logged-in user's saved articles, maps each JSON entry into an Article, then
         * hands the accumulated list to the adapter.
         */
        private fun listFavArticle(uid :String) {
            val call = getIweeklyUrlApiService().listCollectArticle(uid,"20","0","0")
            call.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        if (response.isSuccessful&&response.body()!=null) {
                            val resultStr = response.body()!!.string()
                            // optJSONObject and optJSONArray return null for missing keys; the
                            // NullPointerException that follows lands in the catch and leaves the
                            // list as it was.
                            val jsonObject = JSONObject(resultStr).optJSONObject("data");
                            val jsonArray = jsonObject.optJSONArray("list");
                            // An empty array skips the loop but still reaches setNewData, showing
                            // whatever favArticles already holds.
                            if(jsonArray.length()>0){
                                for (i in 0 until jsonArray.length()) {
                                    val article = jsonArray[i] as JSONObject

                                    // Each entry becomes an Article with one-element audio, thumb
                                    // and picture lists; picture.url is set to the cover, so the
                                    // adapter's picture[0].url branch shows the cover image.
                                    var newArticle = Article()

                                    var audios = ArrayList<AudioData>()
                                    var audioData = AudioData()

                                    var thumbs = ArrayList<Thumb>()
                                    var thumb = Thumb()

                                    var pictures = ArrayList<Picture>()
                                    var picture = Picture()

                                    var articleid = article.optString("article_id")
                                    var duration = article.optString("duration")
                                    var title = article.optString("title")
                                    var desc = article.optString("desc")
                                    var cover = article.optString("cover")
                                    var audio = article.optString("audio")
                                    var weburl = article.optString("weburl")
                                    var t = article.optString("thumb")
                                    var audition = article.optString("audition")
                                    var level = article.optString("level")

                                    newArticle.articleid = articleid
                                    newArticle.cover = cover
                                    // toInt throws on an empty or non-numeric duration; the catch
                                    // below then drops the remaining entries and setNewData is not
                                    // called.
                                    newArticle.duration = duration.toInt()
                                    newArticle.title = title
                                    newArticle.desc = desc

                                    audioData.url = audio
                                    audios.add(audioData)
                                    newArticle.audio = audios

                                    newArticle.weburl = weburl

                                    thumb.url = t
                                    thumbs.add(thumb)
                                    newArticle.thumb = thumbs

                                    picture.url = cover
                                    picture.audiourl = audio
                                    // auditionurl carries the audition field that the paid-article
                                    // redirect check in the click handlers reads.
                                    picture.auditionurl = audition
                                    pictures.add(picture)
                                    newArticle.picture = pictures

                                    newArticle.level = level

                                    // Appends rather than replaces, so entries accumulate on
                                    // favArticles.list for the lifetime of this popup.
                                    favArticles.list.add(newArticle)
                                }

                            }

                            adapter.setNewData(favArticles.list)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }

    }

    /**
     * Once bound, registers playbackCallback and sets up the screen from the binder's current
     * article and the saved position and duration.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            serviceBinder = service as MusicBinder
            serviceBinder!!.addPlaybackListener(playbackCallback)
            val article = serviceBinder!!.getCurrentArticle()
            // Same PreferenceStore keys the adapter reads for the paused current row.
            var position = PreferenceStore.getInt("currentArticlePlayed",0);
            var duration = PreferenceStore.getInt("currentArticleDuration",0);
            // Saved values are applied only when a non-zero position was stored; otherwise the
            // seek bar and time labels keep their layout defaults until the first onProgress.
            if(position!=0){
                (getCachedView(R.id.audio_seekbar) as SeekBar).setMax(duration)
                (getCachedView(R.id.tv_audio_total_time) as TextView).setText(DateFormatter.format(duration))
                (getCachedView(R.id.tv_audio_current_time) as TextView).setText(DateFormatter.format(position))
                (getCachedView(R.id.audio_seekbar) as SeekBar).setProgress(position)
            }
            // Icon reflects binder state: pause image while playing, start image while paused.
            if (serviceBinder!!.isPlaying3()) {
                (getCachedView(R.id.iv_audio_playorpause) as ImageView).setImageResource(R.mipmap.audio_play_pause_white)
            } else {
                (getCachedView(R.id.iv_audio_playorpause) as ImageView).setImageResource(R.mipmap.audio_play_start_white)
            }
            (getCachedView(R.id.tv_audio_name) as TextView).setText(article.title)

                if (article.picture.isEmpty()) {
                    Glide.with(this@AudioPlayActivity).load(article.cover).transform(
                        CenterCrop(),
                        RoundedCorners(
                            DensityUtil.dip2px(this@AudioPlayActivity, 15)
                        )
                    ).into(getCachedView(R.id.iv_audio_pic) as ImageView)
                    (getCachedView(R.id.iv_audio_bg) as BlurImageView).setBlurImageByUrl(article.cover)
                    (getCachedView(R.id.iv_audio_bg) as BlurImageView).setBlurFactor(100);
                } else {
                    Glide.with(this@AudioPlayActivity).load(article.picture[0].url).transform(
                        CenterCrop(),
                        RoundedCorners(
                            DensityUtil.dip2px(this@AudioPlayActivity, 15)
                        )
                    ).into(getCachedView(R.id.iv_audio_pic) as ImageView)
                    (getCachedView(R.id.iv_audio_bg) as BlurImageView).setBlurImageByUrl(article.picture[0].url)
                    (getCachedView(R.id.iv_audio_bg) as BlurImageView).setBlurFactor(100);
                }


            // The subscription bar is shown only for articles that isFreeLevel reports as not
            // free.
            if (isFreeLevel(article.level)) {
                getCachedView(R.id.ll_subscription)!!.setVisibility(View.GONE)
            } else {
                getCachedView(R.id.ll_subscription)!!.setVisibility(View.VISIBLE)
            }

        }

        override fun onServiceDisconnected(name: ComponentName) {
            serviceBinder!!.removePlaybackListener(playbackCallback)
        }
    }

    /**
     * Receives events from the binder after addPlaybackListener; each event updates this screen
     * first, then the optional listener, then the popup if it is open.
     */
    private val playbackCallback = object : PlaybackListener {
        // Seek bar max and both time labels are rewritten on every tick, so a new track's duration
        // is picked up without extra handling. setProgress here also fires onProgressChanged,
        // which writes the current time label again.
        override fun onProgress(current: Int, buffer: Int, max: Int) {
            (getCachedView(R.id.audio_seekbar) as SeekBar).setMax(max)
            (getCachedView(R.id.tv_audio_total_time) as TextView).setText(DateFormatter.format(max))
            (getCachedView(R.id.tv_audio_current_time) as TextView).setText(DateFormatter.format(current))
            (getCachedView(R.id.audio_seekbar) as SeekBar).setProgress(current)

            listener?.onProgress(current)
            // The ring is updated only while the popup is visible; a closed popup keeps old values
            // until its rows are rebound.
            if (playListPop != null&&playListPop?.isShowing == true) {
                playListPop!!.adapter.updateProgress(current, max)
            }
        }

        override fun onPlayStarted(item: Article) {
            (getCachedView(R.id.iv_audio_playorpause) as ImageView).setImageResource(R.mipmap.audio_play_pause_white)
            // The button is re-enabled on both start and pause.
            getCachedView(R.id.iv_audio_playorpause)!!.setEnabled(true)
            (getCachedView(R.id.tv_audio_name) as TextView).setText(item.title)
            // Glide refuses to start a load for a destroyed activity, so artwork is skipped once
            // the activity is destroyed; the icon and title above are still set.
            if(!isDestroyed) {
                if (item.picture.isEmpty()) {
                    Glide.with(this@AudioPlayActivity).load(item.cover).transform(
                        CenterCrop(),
                        RoundedCorners(
                            DensityUtil.dip2px(this@AudioPlayActivity, 15)
                        )
                    ).into(getCachedView(R.id.iv_audio_pic) as ImageView)
                    (getCachedView(R.id.iv_audio_bg) as BlurImageView).setBlurImageByUrl(item.cover)
                    (getCachedView(R.id.iv_audio_bg) as BlurImageView).setBlurFactor(100);
                } else {
                    Glide.with(this@AudioPlayActivity).load(item.picture[0].url).transform(
                        CenterCrop(),
                        RoundedCorners(
                            DensityUtil.dip2px(this@AudioPlayActivity, 15)
                        )
                    ).into(getCachedView(R.id.iv_audio_pic) as ImageView)
                    (getCachedView(R.id.iv_audio_bg) as BlurImageView).setBlurImageByUrl(item.picture[0].url)
                    (getCachedView(R.id.iv_audio_bg) as BlurImageView).setBlurFactor(100);
                }
            }

            if (isFreeLevel(item.level)) {

                getCachedView(R.id.ll_subscription)!!.setVisibility(View.GONE)
            } else {
                getCachedView(R.id.ll_subscription)!!.setVisibility(View.VISIBLE)
            }
            listener?.onPlayStateChanged(true)

            Analytics.onPageStart("page_audio_player","",item.articleid)

            // Rebinds every row so the previously playing row loses its ring and the new current
            // row gains it.
            if(playListPop!=null&&playListPop?.isShowing == true){
                playListPop!!.adapter.notifyDataSetChanged()
            }
        }

        // Reverse of onPlayStarted: start icon, listener told false, page-end event for the
        // current article, and a full list refresh while the popup is open.
        override fun onPause() {
            (getCachedView(R.id.iv_audio_playorpause) as ImageView).setImageResource(R.mipmap.audio_play_start_white)
            getCachedView(R.id.iv_audio_playorpause)!!.setEnabled(true)

            listener?.onPlayStateChanged(false)

            serviceBinder?.getCurrentArticle()?.let { Analytics.onPageEnd("page_audio_player","",it.articleid) }
            if(playListPop!=null&&playListPop?.isShowing == true){
                playListPop!!.adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_audio_play

    /**
     * Wires click handlers, binds MusicService and sets up the seek bar and window insets;
     * everything that depends on the current article waits for onServiceConnected.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // 设置沉浸式状态栏
        StatusBarHelper.setTransparentStatusBar(this)
        StatusBarHelper.setColor(this, getColor(R.color.black))

    getCachedView(R.id.iv_audio_back)!!.setOnClickListener(this)
    getCachedView(R.id.iv_audio_share)!!.setOnClickListener(this)
    getCachedView(R.id.iv_audio_play_list)!!.setOnClickListener(this)
    getCachedView(R.id.iv_audio_speed)!!.setOnClickListener(this)
    getCachedView(R.id.iv_audio_retreat)!!.setOnClickListener(this)
    getCachedView(R.id.iv_audio_playorpause)!!.setOnClickListener(this)
    getCachedView(R.id.tv_subscription)!!.setOnClickListener(this)

        val intent = Intent(this, MusicService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running; serviceConnection is called
        // back later, so serviceBinder is still null when initViews returns.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

    (getCachedView(R.id.audio_seekbar) as SeekBar).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            // Runs for user drags and for programmatic setProgress calls from onProgress, so the
            // label follows the thumb while dragging.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                (getCachedView(R.id.tv_audio_current_time) as TextView).setText(DateFormatter.format(progress))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Seeks once when the drag ends, not on every intermediate step; a drag before binding
            // only moves the thumb.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if(serviceBinder!=null){
                    serviceBinder!!.seekTo(seekBar.progress)
                }
            }
        })

        var subscriptionLayout = findViewById<RelativeLayout>(R.id.ll_subscription)
        // Adds bottom padding when the system bars report a bottom inset, keeping the subscription
        // bar above the navigation bar. With a bottom inset of 48 and top padding of 10, the
        // bottom padding becomes 58. Returning insets leaves them unconsumed for other views.
        ViewCompat.setOnApplyWindowInsetsListener(subscriptionLayout) { v, insets ->
            val systemBars = insets!!.getInsets(WindowInsetsCompat.Type.systemBars())

            if (systemBars.bottom > 0) {
                // 在此视图的底部追加系统导航栏的高度 Padding，避免被手势栏或虚拟键遮挡
                subscriptionLayout.setPadding(subscriptionLayout.paddingLeft, subscriptionLayout.paddingTop, subscriptionLayout.paddingRight, systemBars.bottom+subscriptionLayout.paddingTop)
            }
            insets
        }
    }

    override fun initData() {}

    /**
     * The bottom_silent / bottom_out transition runs on every finish, including the back button
     * and the popup's item click.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out)
    }
override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_audio_back->{
                finish()
            }
            R.id.iv_audio_share->{
                // The thumbnail follows the artwork rule: first picture url, else cover. Nothing
                // is shared until the service is bound.
                if(serviceBinder!=null){
                    val article = serviceBinder?.getCurrentArticle()!!
                    val title = article.title
                    val desc = article.desc
                    val url = article.weburl
                    val thumbUrl = if (article.picture.isEmpty()) article.cover else article.picture[0].url
                    ShareHelper.share(
                        this, title, desc, url, thumbUrl,
                        "${title}   ${desc}   阅读全文:${url}--分享来自Leafline Android版"
                    )
                }
            }
            R.id.iv_audio_play_list->{
                // A new popup is created on each tap, and playListPop always points at the latest
                // one, which is the popup playbackCallback updates.
                playListPop = AudioPlayListPop(this@AudioPlayActivity)
                playListPop!!.showPopupWindow()

                // An empty id is logged when no binder is connected yet.
                val currentArticle = serviceBinder?.getCurrentArticle()
                Analytics.onPlayListOpen(currentArticle?.articleid ?: "")
            }
            R.id.iv_audio_playorpause->{
                if(serviceBinder!=null) {
                    val article = serviceBinder!!.getCurrentArticle()
                    // 付费文章没有试听地址时，跳转购买页或登录页
                    if (article != null && !isFreeLevel(article.level) && (article.picture.isEmpty() || article.picture[0].auditionurl?.length == 0)) {
                        if (PreferenceStore.get("uid", "").toString().length > 0) {
                            ActivityLauncher.startActivity<PayListActivity>(this)
                            return
                        }
                        ActivityLauncher.startActivity<LoginActivity>(this)
                        return
                    }
                }
                serviceBinder!!.togglePlayback()
            }
            // Retreat and speed delegate to the binder's seekBack and seekForward and log the
            // current article id; both do nothing before binding.
            R.id.iv_audio_retreat->{
                if(serviceBinder!=null){
                    serviceBinder!!.seekBack()
                    val article = serviceBinder!!.getCurrentArticle()
                    article?.let {
                        Analytics.onRetreatClick(it.articleid)
                    }
                }
            }
            R.id.iv_audio_speed->{
                if(serviceBinder!=null){
                    serviceBinder!!.seekForward()
                    val article = serviceBinder!!.getCurrentArticle()
                    article?.let {
                        Analytics.onSpeedClick(it.articleid)
                    }
                }
            }
            // Logged-in users go to PayListActivity, others to LoginActivity.
            R.id.tv_subscription->{
                if(PreferenceStore.get("uid","").toString().length>0){
                    ActivityLauncher.startActivity<PayListActivity>(this)
                }else{
                    ActivityLauncher.startActivity<LoginActivity>(this)
                }
            }
        }
    }

    /**
     * The listener is removed before unbinding so the binder stops calling into this activity's
     * views.
     */
    override fun onDestroy() {
        serviceBinder?.removePlaybackListener(playbackCallback)
        unbindService(serviceConnection)
        super.onDestroy()
    }

    /**
     * Re-evaluates subscription bar visibility each time the screen returns to the foreground,
     * such as after PayListActivity or LoginActivity; before binding, onServiceConnected sets it
     * instead.
     */
    override fun onResume() {
        super.onResume()
        if(serviceBinder!=null){
            val article = serviceBinder!!.getCurrentArticle()

            if (isFreeLevel(article.level)) {
                getCachedView(R.id.ll_subscription)!!.setVisibility(View.GONE)
            } else {
                getCachedView(R.id.ll_subscription)!!.setVisibility(View.VISIBLE)
            }
        }
    }

}
