/*
 * Runs the AI chat screen: a drawer layout whose left pane holds a HistoryFragment and whose main
 * pane holds the title bar, the chat list and the send bar. onCreateView assigns the view fields,
 * attaches or re-finds the history child fragment, and builds a Markwon-backed adapter and a
 * ChatController over the chat list, so the other methods depend on it having run first. Sending,
 * replaying and picking a history entry all go through chatController. Image input flows from the
 * camera or album picker to imagePickCallback, then to uploadImageFile, and finally into
 * sendBar.addImage. An optional BackInterceptor can block both sending and image picking, and
 * showLoading and dismissLoading share loadingPopup.
 */
package cn.com.obrafen.iweekly.ai;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixneren.android.iweekly.callback.AnswerListener;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

import com.ixneren.android.iweekly.chat.ChatController;

import cn.com.obrafen.iweekly.ai.activity.ImagePreviewActivity;
import cn.com.obrafen.iweekly.ai.adapter.AiChatAdapter;
import cn.com.obrafen.iweekly.ai.adapter.holder.AnswerImageViewHolder;
import cn.com.obrafen.iweekly.ai.alert.ChatPicSelectAlert;
import cn.com.obrafen.iweekly.ai.alert.ShotImageAlert;
import cn.com.obrafen.iweekly.ai.model.AiChatStreamInfo;
import cn.com.obrafen.iweekly.ai.network.RequestCallback;
import cn.com.obrafen.iweekly.ai.network.RequestManager;
import cn.com.obrafen.iweekly.ai.network.bean.AiChatHistoryListBean;
import cn.com.obrafen.iweekly.ai.network.bean.UploadImageBean;
import cn.com.obrafen.iweekly.ai.widget.AiChatSendBar;
import cn.com.obrafen.iweekly.ai.widget.AiChatTitleBar;

import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.noties.markwon.Markwon;

import retrofit2.Call;
import retrofit2.Response;

import com.lxj.xpopup.XPopup;

import com.ixneren.android.iweekly.util.PermissionHelper;
import com.ixneren.android.iweekly.ui.weight.GlideEngine;

import com.lxj.xpopup.enums.PopupPosition;

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * AI 聊天页面主页面
 */
public class AiFragment extends Fragment implements View.OnClickListener,
        AnswerListener, AnswerImageViewHolder.ImageClickListener,
        AiChatSendBar.SendBarCallback, ChatController.ChatListener,
        HistoryFragment.HistoryCallback {

    public DrawerLayout drawerLayout;
    public ViewGroup leftDrawerLayout;
    public ViewGroup chatLayout;
    public AiChatTitleBar titleBar;
    public AiChatSendBar sendBar;
    public HistoryFragment historyFragment;

    public RecyclerView chatList;
    public Markwon chatHelper;
    public AiChatAdapter chatAdapter;
    public ChatController chatController;

    /**
     * Null means nothing is blocked. When set and isBackAllowed returns false, onSend refuses the
     * message and canPickImage returns false.
     */
    public BackInterceptor backInterceptor;

    /**
     * Non-null only while a loading popup exists. Its onDismiss callback resets it to null, and
     * because the popup is destroyed on dismiss, the next showLoading builds a fresh one.
     */
    public BasePopupView loadingPopup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.iweekly_ai_fragment_ai, container, false);

        drawerLayout = view.findViewById(R.id.drawer_layout);
        // With a transparent scrim, the chat pane is not dimmed while the history drawer is open.
        drawerLayout.setScrimColor(Color.TRANSPARENT);

        chatLayout = view.findViewById(R.id.chat_layout);
        leftDrawerLayout = view.findViewById(R.id.left_drawer_fragment);
        titleBar = view.findViewById(R.id.title_bar);
        sendBar = view.findViewById(R.id.send_bar);
        sendBar.setCallback(this);

        chatList = view.findViewById(R.id.chat_list);

        // Applies the top system-bar inset as top padding to both the chat pane and the drawer
        // pane, so neither draws under the status bar. The insets are returned unchanged, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            int px = insets.top;
            chatLayout.setPadding(0, px, 0, 0);
            chatLayout.invalidate();
            leftDrawerLayout.setPadding(0, px, 0, 0);
            leftDrawerLayout.invalidate();
            return windowInsets;
        });

        titleBar.setOnClickListener(this);

        // When the view is recreated, the child fragment manager may already hold a
        // HistoryFragment in the drawer container. Reusing it avoids stacking a second instance,
        // and the callback is set again because that plain field is not restored.
        if (historyFragment == null) {
            Fragment restored = getChildFragmentManager().findFragmentById(R.id.left_drawer_fragment);
            if (restored instanceof HistoryFragment) {
                historyFragment = (HistoryFragment) restored;
                historyFragment.setCallback(this);
            }
        }

        if (historyFragment == null) {
            historyFragment = new HistoryFragment();
            historyFragment.setCallback(this);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.left_drawer_fragment, historyFragment).commit();
        }

        // The history fragment listens to drawer events so its onDrawerOpened can decide whether
        // to load the list.
        drawerLayout.addDrawerListener(historyFragment);

        chatHelper = Markwon.create(getContext());
        chatAdapter = new AiChatAdapter(getContext(), chatHelper);
        chatAdapter.setImageListener(this);
        chatAdapter.setAnswerListener(this);
        LinearLayoutManager chatLayoutManager = new LinearLayoutManager(getContext());
        chatLayoutManager.setSmoothScrollbarEnabled(true);
        chatList.setLayoutManager(chatLayoutManager);
        chatList.setAdapter(chatAdapter);
        // No off-screen item views are cached, and with no item animator, adapter changes are
        // applied without animation.
        chatList.setItemViewCacheSize(0);
        chatList.setItemAnimator(null);

        // The controller drives the chat list and reports back through onTitleChanged,
        // onChatCleared and onClearRequested on this fragment.
        chatController = new ChatController(getActivity(), chatList);
        chatController.setListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean canPickImage() {
        // Image picking is allowed when no interceptor is set.
        return backInterceptor != null ? backInterceptor.isBackAllowed() : true;
    }

    /**
     * Dispatches by view id. Ids other than history_btn and new_chat_btn are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.history_btn) {
            drawerLayout.open();
            return;
        }
        if (v.getId() == R.id.new_chat_btn) {
            // A chat id of 0 means the current chat is already a new, unsaved one, so only a toast
            // is shown and nothing is reset.
            if (chatController.getChatId() == 0) {
                showToastRes(R.string.iweekly_ai_chat_already_new);
                return;
            }
            // Id 0 clears the highlighted entry in the history list.
            historyFragment.setSelectedId(0);
            chatController.startNewChat();
            titleBar.setTitle(null);
            sendBar.reset();
        }
    }

    public OnResultCallbackListener<LocalMedia> imagePickCallback = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (result == null || result.isEmpty()) {
                return;
            }
            // Only the first picked item is used, even if the picker returned more.
            LocalMedia media = result.get(0);
            // The threshold is 10 * 1000 * 1000 = 10,000,000. A larger value from getSize() shows the
            // size error and uploads nothing.
            if (media.getSize() > 10 * 1000 * 1000) {
                showToastRes(R.string.iweekly_ai_chat_image_size_error);
                return;
            }
            String path = media.getRealPath();
            uploadImageFile(path);
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Builds a bottom list with two rows: position 0 opens the camera and any other position opens
     * the single-image album picker. Both paths run only after the matching permission is granted,
     * and a denial does nothing. setCheckedPosition(-1) leaves no row preselected.
     */
    public final void showImageSourceDialog() {
        String[] items = {
                getString(R.string.iweekly_ai_chat_image_select_camera),
                getString(R.string.iweekly_ai_chat_image_select_album)
        };
        ChatPicSelectAlert dialog = new ChatPicSelectAlert(getContext());
        BottomListPopupView shotDialog = dialog
                .setStringData(getString(R.string.iweekly_ai_chat_image_select_desc), items,
                        null)
                .setCheckedPosition(-1).setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 0) {
                            PermissionHelper.requestCamera(getActivity(), new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    PictureSelector.create(getContext())
                                            .openCamera(SelectMimeType.ofImage())
                                            .forResult(imagePickCallback);
                                }

                                @Override
                                public void onDenied(boolean isFromRequested) {
                                }
                            });
                        } else {
                            PermissionHelper.requestAlbum(getActivity(),
                                    new PermissionHelper.PermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            PictureSelector.create(getContext())
                                                    .openGallery(
                                                            SelectMimeType.ofImage())
                                                    .setMaxSelectNum(1)
                                                    .setImageEngine(
                                                            GlideEngine.createGlideEngine())
                                                    .forResult(
                                                            imagePickCallback);
                                        }

                                        @Override
                                        public void onDenied(boolean isFromRequested) {
                                        }
                                    });
                        }
                    }
                });

        // The popup is tied to this fragment's lifecycle. In landscape it is laid out without
        // reserving the navigation or status bar.
        new XPopup.Builder(getContext()).customHostLifecycle(getLifecycle()).isDestroyOnDismiss(true)
                .borderRadius(XPopupUtils.dp2px(getContext(), 15))
                .popupPosition(PopupPosition.Bottom).hasNavigationBar(!isLandscape()).hasStatusBar(!isLandscape()).asCustom(shotDialog)
                .show();
    }

    @Override
    public void onImageClick(AiChatStreamInfo info) {
        List<AiChatStreamInfo> items = chatAdapter.getItems();
        int index = 0;
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            AiChatStreamInfo item = items.get(i);
            if ("assistant".equals(item.getRole())) {
                paths.add(item.getFileUrl());
            }
            if (item == info) {
                index = paths.size() - 1;
            }
        }
        ImagePreviewActivity.start(getActivity(), paths, index);
    }

    @Override
    public void onAddImage() {
        showImageSourceDialog();
    }

    @Override
    public boolean onSend(String text, Map<String, Object> params) {
        if (backInterceptor != null && !backInterceptor.isBackAllowed()) {
            return false;
        }
        chatController.sendMessage(text,
                params);
        return true;
    }

    @Override
    public void onClearRequested() {
        sendBar.hideKeyboard();
    }

    @Override
    public void onTitleChanged(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void onChatCleared() {
        sendBar.reset();
        historyFragment.setNeedsRefresh(true);
    }

    public void showToast(String info) {
        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
    }

    public void showToastRes(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    public void dismissLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    public final boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void showLoading() {
        // Reuses a popup that is still showing. Only a dismissed or never-created popup is
        // rebuilt.
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(getActivity()).setPopupCallback(new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);
                    loadingPopup = null;
                }
            }).isDestroyOnDismiss(true).asLoading(null,
                    LoadingPopupView.Style.ProgressBar);
        }
        loadingPopup.show();
    }

    /**
     * Shows the loading popup before the request and dismisses it in both callbacks. On success
     * (error code 0) the returned data goes to sendBar.addImage. Otherwise it shows the server's
     * message, or the generic upload error if that message is null or empty.
     */
    public final void uploadImageFile(String path) {
        showLoading();
        RequestManager.getInstance()
                .uploadImageRequest(new RequestCallback<UploadImageBean>() {
                    @Override
                    public void onFailure(Call<UploadImageBean> call, Throwable t) {
                        // Callbacks can arrive after the activity is gone or finishing, so they
                        // return before touching views.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        super.onFailure(call, t);
                        showToastRes(
                                R.string.iweekly_ai_chat_upload_image_error);
                    }

                    @Override
                    public void onResponse(Call<UploadImageBean> call,
                            Response<UploadImageBean> response) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        UploadImageBean uploadRes = response.body();
                        if (uploadRes == null) {
                            // A null body is left to the base callback's default handling.
                            super.onResponse(call, response);
                            return;
                        }
                        if (uploadRes.getError().getCode() == 0) {
                            sendBar.addImage(
                                    uploadRes.getData());
                        } else {
                            String errorMsg = uploadRes.getError().getMsg();
                            if (errorMsg == null || errorMsg.isEmpty()) {
                                errorMsg = getString(
                                        R.string.iweekly_ai_chat_upload_image_error);
                            }
                            showToast(errorMsg);
                        }
                    }
                }, path);
    }

    public void setBackInterceptor(BackInterceptor backInterceptor) {
        this.backInterceptor = backInterceptor;
    }

    @Override
    public void onShotClick(AiChatStreamInfo info) {
        if (info == null) {
            return;
        }
        ArrayList<AiChatStreamInfo> items = new ArrayList<>();
        List<AiChatStreamInfo> list = chatAdapter.getItems();
        int pos = list.indexOf(info);
        if (pos > 0) {
            AiChatStreamInfo uinfo = list.get(pos - 1);
            if ("user".equals(uinfo.getRole())) {
                items.add(uinfo);
            }
        }
        items.add(info);
        ShotImageAlert.showShotDialog(getContext(), items);
    }

    @Override
    public void onReplayClick(AiChatStreamInfo info) {
        if (info == null) {
            return;
        }
        List<AiChatStreamInfo> list = chatAdapter.getItems();
        int pos = list.indexOf(info);
        if (pos > 0) {
            AiChatStreamInfo uinfo = list.get(pos - 1);
            if ("user".equals(uinfo.getRole())) {
                Map<String, Object> params = sendBar.getParams();
                // Puts the send bar into its sending state before the controller starts the
                // request.
                sendBar.setSending();
                if (uinfo.getMetaInfo() != null && uinfo.getMetaInfo()
                        .getImage_url() != null) {
                    params.put("aids", uinfo.getMetaInfo().getAids());
                    params.put("image_url",
                            uinfo.getMetaInfo().getImage_url());
                }
                chatController.sendMessage(uinfo.getContent(),
                        params);
            }
        }
    }

    @Override
    public void onHistorySelected(AiChatHistoryListBean.AiChatHistory item) {
        drawerLayout.close();
        titleBar.setTitle(item.getTitle());
        chatController.loadHistory(item);
    }

    @Override
    public void onHistoryDeleted(int id) {
    }

    /**
     * Lets the host block sending and image picking. Both checks use isBackAllowed returning false
     * as the block signal.
     */
    public interface BackInterceptor {

        boolean isBackAllowed();
    }

    /**
     * Performs the same reset as the new-chat button, but without the chat-id-0 check. It also
     * closes the drawer and finally puts the given question into the send bar.
     */
    public void startNewChatWithQuestion(String question) {
        drawerLayout.close();
        historyFragment.setSelectedId(0);
        chatController.startNewChat();
        titleBar.setTitle(null);
        sendBar.reset();
        sendBar.setQuestion(question);
    }
}
