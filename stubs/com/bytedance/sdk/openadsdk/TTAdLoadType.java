/*
 * Stand-in for the Pangle ad SDK's load type (an ad service: not rebuilt).
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
