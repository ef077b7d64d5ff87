/*
 * Holds an ad position's sources; loaders read only codeId.
 */
package com.yao.guang.adcore.ad.data;

public class PositionConfigBean {
    /** One ad source of a position. */
    public static class PositionConfigItem {
        /** The code id of the slot at the ad network. */
        public String codeId;
    }
}
