package pl.zallavan.model.core

class Native(private val cipher: Cipher) {
    companion object {
        /**
         * If loading fails, the error is rethrown only on Dalvik; on other VMs the class still
         * loads and each external call fails when made.
         */
        init {
            try {
                System.loadLibrary("read")
            } catch (exception: UnsatisfiedLinkError) {
                if ("Dalvik" == System.getProperty("java.vm.name")) {
                    throw exception
                }
            }
        }
    }

    external fun a(): String
    external fun b(): String
    /**
     * The default is computed on each call, so native b() runs before c().
     */
    external fun c(previousDomain: String, newDomain: String, header: String, value1: String, value2: String?, encrypted: String = cipher.decrypt(b() + "aOvqjTP1mTNLo5BL4YiFnLKq0J7n/3/NjMufSxS/NFm+65Ix1F3Wk8HJQk")): String
    external fun d(cookies: String, test: Boolean, hmPackage: Boolean, httpRequest: String, type: String, shouldUseHttpOnlyCookies: Boolean, webViewUrl: String?, loginDocId: Int, subscriptionUrl: String?): String
    external fun e(): String
}
