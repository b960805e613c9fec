/*
 * Empty marker event whose arrival on EventBus makes WhiteBlackActivity finish.
 */
package mobile.piano.simulator.activity.whiteblack.event;

public class CloseEvent {
}
