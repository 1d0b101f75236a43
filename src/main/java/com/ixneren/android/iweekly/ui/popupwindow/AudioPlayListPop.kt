package com.ixneren.android.iweekly.ui.popupwindow

import android.content.Context
import com.ixneren.android.iweekly.service.MusicService
import razerdp.basepopup.BasePopupWindow

//音频播放列表
class AudioPlayListPop(context: Context, serviceBinder: MusicService.MusicBinder) :
    BasePopupWindow(context)
