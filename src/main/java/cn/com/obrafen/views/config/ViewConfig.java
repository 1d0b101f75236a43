/*
 * Holds the display settings of one view as plain fields with getters and setters. Numeric setters
 * and a few string setters store values as given. Most text and image setters run the value
 * through resolveUri, which rewrites a value beginning with URI_PREFIX onto baseUrl. Because
 * baseUrl is read at that moment, setBaseUrl must come before those setters, and values set
 * earlier keep the base that was current then. Field initializers bypass resolveUri.
 */
package cn.com.obrafen.views.config;

import android.text.TextUtils;

import cn.com.obrafen.util.AppConfig;

public class ViewConfig {
	/**
	 * Marks a value as relative to baseUrl. It is matched as a regex by split, which acts
	 * literally here since it has no special characters.
	 */
	public final static String URI_PREFIX = "uri://";
	private int gravity;
	private int imageWidth;
	private int imageHeight;
	private int paddingTop;
	private int paddingBottom;
	private int marginLeft;
	private int marginRight;
	private String baseUrl = "";
	private String cacheDir = "";
	private int columnCount = 2;
	/**
	 * The default is an ARGB hex string. setBackgroundColor still runs resolveUri, which leaves
	 * values such as "#FF000000" untouched since they lack the prefix.
	 */
	private String backgroundColor = "#FFFFFFFF";
	private String iconUrl = "";
	private String titleText = "";
	private String descriptionText = "";
	private String subtitle = "";
	private String shareUrl = "";
	private String shareTitle = "";
	private String shareImage = "";
	private String logoUrl = "";
	private String thumbUrl = "";
	private String coverUrl = "";
	private String summaryText = "";
	/**
	 * startIndex, pageMode, autoPlay and the two scale modes keep these defaults until set; the
	 * scale mode setters do not resolve URIs.
	 */
	private int startIndex = 0;
	private int pageMode = 1;
	private boolean autoPlay = true;
	private String scaleMode = "fitXy";
	private String layoutName = "";
	private String previewUrl = "";
	private String headerText = "";
	private String tagText = "";
	private int itemCount = 1;
	private String footerText = "";
	private String hintText = "";
	private String authorText = "";
	private String sourceText = "";
	private int spanCount = 1;
	private int rowCount = 1;
	private String imageScaleMode = "fitXy";
	private String channelType = "business";
	private int layoutType = 1;

	public int getColumnCount() {
		return columnCount;
	}

	public String getSummaryText() {
		return summaryText;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getPageMode() {
		return pageMode;
	}

	public String getPreviewUrl() {
		return previewUrl;
	}

	public String getLayoutName() {
		return layoutName;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public String getDescriptionText() {
		return descriptionText;
	}

	public String getShareImage() {
		return shareImage;
	}

	public String getScaleMode() {
		return scaleMode;
	}

	public int getMarginRight() {
		return marginRight;
	}

	public String getCacheDir() {
		return cacheDir;
	}

	public boolean isAutoPlay() {
		return autoPlay;
	}

	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}

	public void setShareUrl(String shareUrl) {
		// Like every setter that calls resolveUri, the stored value depends on baseUrl and
		// AppConfig.mode at call time, not when read.
		this.shareUrl = resolveUri(shareUrl);
	}

	public int getGravity() {
		return gravity;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	/**
	 * Counts such as itemCount, spanCount and rowCount default to 1 and accept any int, zero or
	 * negative included.
	 */
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public String getAuthorText() {
		return authorText;
	}

	public void setSourceText(String sourceText) {
		this.sourceText = resolveUri(sourceText);
	}

	public void setTagText(String tagText) {
		// Stored as given, without URI resolution, unlike most text setters.
		this.tagText = tagText;
	}

	/**
	 * Not resolved itself; the other setters read it, so call this first.
	 */
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = resolveUri(subtitle);
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public void setTitleText(String titleText) {
		this.titleText = resolveUri(titleText);
	}

	public void setPageMode(int pageMode) {
		this.pageMode = pageMode;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = resolveUri(logoUrl);
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = resolveUri(thumbUrl);
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = resolveUri(coverUrl);
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = resolveUri(backgroundColor);
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = resolveUri(shareTitle);
	}

	public void setDescriptionText(String descriptionText) {
		this.descriptionText = resolveUri(descriptionText);
	}

	public void setShareImage(String shareImage) {
		this.shareImage = resolveUri(shareImage);
	}

	public int getMarginLeft() {
		return marginLeft;
	}

	public void setCacheDir(String cacheDir) {
		// Stored unchanged; a cacheDir beginning with the prefix is not rewritten.
		this.cacheDir = cacheDir;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	/**
	 * Replaces the "uri://" prefix with the base url.
	 */
	private String resolveUri(String uri) {
		// Null and empty values skip the check and are returned as they came in.
		if (!TextUtils.isEmpty(uri) && uri.startsWith(URI_PREFIX)) {
			String[] parts = uri.split(URI_PREFIX);
			if (parts != null && parts.length == 2) {
				// When AppConfig.mode is 1, the fixed suffix "?11" is appended to the joined value
				// and returned at once; other modes join without it.
				if (AppConfig.mode == 1) {
					return baseUrl + parts[1] + "?11";
				}
				uri = baseUrl + parts[1];
			}
		}
		return uri;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public void setHintText(String hintText) {
		this.hintText = resolveUri(hintText);
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setFooterText(String footerText) {
		this.footerText = resolveUri(footerText);
	}

	public void setSpanCount(int spanCount) {
		this.spanCount = spanCount;
	}

	public void setPaddingTop(int paddingTop) {
		this.paddingTop = paddingTop;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;
	}

	public void setPaddingBottom(int paddingBottom) {
		this.paddingBottom = paddingBottom;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = resolveUri(iconUrl);
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public void setHeaderText(String headerText) {
		this.headerText = resolveUri(headerText);
	}

	public void setMarginRight(int marginRight) {
		this.marginRight = marginRight;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public String getTagText() {
		return tagText;
	}

	public void setSummaryText(String summaryText) {
		this.summaryText = resolveUri(summaryText);
	}

	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = resolveUri(previewUrl);
	}

	/**
	 * layoutName is stored unchanged, as are the scale modes and channelType.
	 */
	public void setLayoutName(String layoutName) {
		this.layoutName = layoutName;
	}

	public String getTitleText() {
		return titleText;
	}

	public String getHeaderText() {
		return headerText;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setScaleMode(String scaleMode) {
		this.scaleMode = scaleMode;
	}

	public int getPaddingBottom() {
		return paddingBottom;
	}

	public int getLayoutType() {
		return layoutType;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public void setAuthorText(String authorText) {
		this.authorText = resolveUri(authorText);
	}

	public String getHintText() {
		return hintText;
	}

	public void setImageScaleMode(String imageScaleMode) {
		this.imageScaleMode = imageScaleMode;
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public String getFooterText() {
		return footerText;
	}

	public int getItemCount() {
		return itemCount;
	}

	public String getImageScaleMode() {
		return imageScaleMode;
	}

	public int getSpanCount() {
		return spanCount;
	}

	public String getSourceText() {
		return sourceText;
	}

	public int getPaddingTop() {
		return paddingTop;
	}

	/**
	 * layoutType defaults to 1 and, like the other ints here, is stored without a range check.
	 */
	public void setLayoutType(int layoutType) {
		this.layoutType = layoutType;
	}

}
