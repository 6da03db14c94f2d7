/*
 * Declares one custom permission name as a compile-time string constant.
 */
package www.weixin.mhxy.mi;

public final class Manifest {
    public static final class permission {
        public static final String mi="getui.permission.GetuiService.www.weixin.mhxy.mi";
    }
}
