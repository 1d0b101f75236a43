package cn.com.obrafen.iweekly.ai.network.bean;

/**
 * Answer of ai/getsettings (no setting is read by the app).
 */
public class AiChatSettingsBean extends BasicResult {
}
