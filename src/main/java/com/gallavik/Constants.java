/*
 * Holds one process-wide switch that other code can read or change at run time.
 */
package com.gallavik;

public class Constants {
    // This flavour reports to the HuiFeng promo SDK.
    public static boolean isOpenHuiFeng = true;
}
