/*
 * Request body for registering a device for push notifications, serialized by Gson. All fields are
 * final and set once in the constructor.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PushNotificationsRegisterBody implements Serializable {

    @SerializedName("DeviceId")
    public final String deviceId;

    @SerializedName("DeviceOSVersion")
    public final OSVersion osVersion;

    @SerializedName("ChannelId")
    public final String channelId;

    @SerializedName("NotificationTypes")
    public final List<String> notificationTypes;

    @SerializedName("PushNotificationProvider")
    public final int pushNotificationProvider;

    /**
     * Nullable and boxed, so it holds whatever buildType.getType() returns, including null.
     */
    @SerializedName("BuildConfiguration")
    @Nullable
    public final Integer buildConfiguration;

    /**
     * buildType must not be null, since getType() is called on it. The other arguments are stored
     * as given, and the notificationTypes list is kept as the same reference.
     */
    public PushNotificationsRegisterBody(final String deviceId, final OSVersion osVersion,
        final String channelId, final List<String> notificationTypes,
        final int pushNotificationProvider, final BuildConfiguration buildType) {

        this.deviceId = deviceId;
        this.osVersion = osVersion;
        this.channelId = channelId;
        this.notificationTypes = notificationTypes;
        this.pushNotificationProvider = pushNotificationProvider;
        this.buildConfiguration = buildType.getType();
    }
}
