/*
 * Endpoint paths meant to be appended to baseUrl; baseUrl ends in a slash and the paths have no
 * leading one.
 */
package mobile.piano.simulator.entity;

public class ApiConfig {
    public static final String baseUrl = "http://api.example/m/";

    /**
     * 获取广告策略
     */
    public static final String getPolicyInfo = "api/getPolicyInfo";

    /**
     * 按键查询配置
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";
}
