/*
 * Shows an article's images in a full-screen pager on black. initViews takes the image URLs and
 * start index from intent extras and the article from the JSON string stored under
 * "currentArticle". It fills the pager's adapter and shows the article description. Tapping an
 * image toggles the top bar, the description and the indicator together with the status bar.
 * Sharing sends the current image URL along with the article title and description.
 */
package com.ixneren.android.iweekly.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.gson.Gson
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.Article
import com.ixneren.android.iweekly.databinding.ActivityArticleGalleryBinding
import com.ixneren.android.iweekly.ui.adapter.ArticleGalleryAdapter
import com.ixneren.android.iweekly.util.PreferenceStore
import com.ixneren.android.iweekly.helper.ShareHelper

class ArticleGalleryActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {
    /**
     * This is replaced in initViews by the article parsed from the stored JSON, whose title and
     * desc are used for sharing and for the caption.
     */
    var article = Article()
    /**
     * The image URLs in pager order. The pager's currentPager indexes into this list when sharing.
     */
    var imageList:ArrayList<String> = arrayListOf()
    lateinit var binding: ActivityArticleGalleryBinding
    /**
     * The adapter starts with an empty list and is filled by addData in initViews after it is
     * attached to the pager.
     */
    private val adapter: ArticleGalleryAdapter by lazy {
        ArticleGalleryAdapter(this, arrayListOf())
    }

    private fun hideSystemStatusBar(){
        val windowInsetsController = WindowCompat.getInsetsController(window,window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
    }
    private fun showSystemStatusBar(){
        val windowInsetsController = WindowCompat.getInsetsController(window,window.decorView)
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this set to false, content is drawn behind the system bars, which is why the top
        // padding is adjusted when the chrome is toggled.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setBackgroundDrawableResource(R.color.black)
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
        val windowInsetsController = WindowCompat.getInsetsController(window,window.decorView)
        // Dark-appearance flags give light icons on the black bars.
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        // A swipe brings the hidden bars back for a while.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_share ->{
                val title = article.title
                val desc = article.desc
                // The share description and the image URL are the same string, the image at the
                // current page. For example, page 2 of 5 shares imageList[2].
                val description = imageList[binding.galleryViewpager.currentPager]
                val bitmapUrl = imageList[binding.galleryViewpager.currentPager]
                ShareHelper.share(this,title,desc, description, bitmapUrl, "$title   $desc   阅读全文:$description--分享来自iweekly Android版")
            }
            R.id.iv_back ->{
                finish()
            }
            // The visibility of rl serves as the toggle state. While the chrome is hidden, the
            // root's top padding is set to statusBarHeight; while it is shown, the padding is 0.
            R.id.iv_pic,
            R.id.iv_pic_gif->{
                if (binding.rl.visibility == View.GONE){
                    binding.rl.visibility = View.VISIBLE
                    binding.tvGalleryDesc.visibility = View.VISIBLE
                    binding.galleryIndicator.visibility = View.VISIBLE
                    binding.root.setFixPaddingTop(0)
                    showSystemStatusBar()
                }else{
                    binding.rl.visibility = View.GONE
                    binding.tvGalleryDesc.visibility = View.GONE
                    binding.galleryIndicator.visibility = View.GONE
                    binding.root.setFixPaddingTop(binding.root.statusBarHeight)
                    hideSystemStatusBar()
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    override fun setContentView(layoutResID: Int) {
        // This is the only place binding is assigned, so binding can be used only after the layout
        // has been set through this method.
        binding = ActivityArticleGalleryBinding.bind(layoutInflater.inflate(layoutResID, null))
        super.setContentView(binding.root)
    }
    @SuppressLint("ResourceAsColor")
    override fun initViews(savedInstanceState: Bundle?) {
        val index = intent.getIntExtra("index", 0)
        // The cast throws if the "list" extra is absent.
        imageList = intent.getStringArrayListExtra("list") as ArrayList<String>
        val articleJson = PreferenceStore.getString("currentArticle", "")
        // An empty stored string gives Gson nothing to parse, so the article depends on
        // "currentArticle" having been saved beforehand.
        article = Gson().fromJson(articleJson, Article::class.java)
        binding.ivBack.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.galleryIndicator.setNormalColor(Color.WHITE)
        binding.galleryIndicator.setSelectedColor(Color.BLACK)
        //绑定indicator
        binding.galleryViewpager.setIndicatorView(binding.galleryIndicator, false)
        binding.galleryViewpager.setAutoPlay(false)

        binding.galleryViewpager.setPageMargin(0)
        binding.galleryViewpager.setAdapter(adapter)
        // The images are added after the adapter is attached to the pager, so the pager shows the
        // whole list.
        adapter.addData(imageList)
        adapter.setClickListener(this)
        binding.tvGalleryDesc.text = article.desc

        // The gallery opens at the position from the "index" extra, which defaults to the first
        // image.
        binding.galleryViewpager.setCurrentItem(index, false)
        binding.galleryViewpager.setOnClickListener(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_article_gallery
    }

    override fun initData() {
    }

    /**
     * A black background matches the black window and system bars set up in onCreate.
     */
    override fun getBackgroundColor(): Int = resources.getColor(R.color.black)


}
