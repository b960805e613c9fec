/*
 * Maps the build's channel string resource to a numeric channel id through a fixed lookup table.
 */
package mobile.piano.simulator.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import mobile.piano.simulator.App;
import mobile.piano.simulator.R;

public final class ChannelIdConfig {

	public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

	private static final HashMap<String, Integer> values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12), TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14), TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu", 17));

	private ChannelIdConfig() {
	}

	/**
	 * Returns null when the resource value is not one of the nine keys, so a caller that unboxes
	 * the result to int would throw.
	 */
	public static final Integer getValue() {
		return values.get(App.getInstance().getString(R.string.channel));
	}
}
