/*
 * Single string-to-string method, marked @Keep so code shrinking keeps its name.
 */
package pl.zallavan.model.core;

import androidx.annotation.Keep;

@Keep
public interface Cipher {

    public String decrypt(String priv);

}
