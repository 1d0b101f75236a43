package cn.com.obrafen.listener;

/** Told when the user's favourites changed, so a favourites list shows them again. */
public interface FavNotifykListener {
	void refreshFav();
}
