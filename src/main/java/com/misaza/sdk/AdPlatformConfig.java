package com.misaza.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad platform of the settings: its adapter class, app id and a code id per ad type.
 */
public class AdPlatformConfig {
    public String className;
    public String appId;
    /**
     * Keyed by ad type as in AdPlacement.adType. It is empty when the settings give no codeIds.
     */
    public final Map<String, String> codeIds = new HashMap<>();
}
