package mobile.piano.simulator.entity;

import f.r;
import f.x.z;

import java.util.HashMap;

import mobile.piano.simulator.App;

/**
 * Maps a channel name string from app resources to a numeric channel id.
 */
public final class ChannelIdConfig {

	public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

	/**
	 * Keys must match the resource string exactly, including case; an unknown name yields no
	 * entry.
	 */
	private static final HashMap<String, Integer> values = z.e(r.a("huawei", 8), r.a("vivo", 9), r.a("xiaomi", 11), r.a("oppo", 12), r.a("tecent", 13), r.a("wandoujia", 14), r.a("three", 15), r.a("baidu", 16), r.a("meizu", 17));

	private ChannelIdConfig() {
	}

	/**
	 * Returns null when the channel string is not among the keys, so callers must handle a null
	 * Integer before unboxing.
	 */
	public static final Integer getValue() {
		return values.get(App.a().getString(2131689507));
	}
}
