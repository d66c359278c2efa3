/*
 * Keeps the collaborators it is given and binds three string settings and one property to fixed
 * keys in the supplied MetrixStorage. The SDK, custom and user ID settings each have their own
 * key, so they are stored independently. The custom attributes property is created through
 * MetrixStorage.createProperty with String as its type. The static delegatedProperties array
 * describes the three ID settings in field order.
 */
package com.walletconnect;


public final class MetrixUserStorage {
    public final DeviceIdHelper deviceIdHelper;
    public final DeviceInfoHelper deviceInfoHelper;
    public final TaskScheduler taskScheduler;
    public final NetworkCourier networkCourier;
    public final UserConfiguration userConfiguration;
    public final CoreLifecycle coreLifecycle;
    public final MetrixConfig metrixConfig;
    public final MetrixStorage.Setting sdkUserId;
    public final MetrixStorage.Setting customUserId;
    public final MetrixStorage.Setting userId;
    public final MetrixStorage.Property customUserAttributes;
    /**
     * Property references for sdkUserId, customUserId and userId, in that order, each naming a
     * getter that returns String; customUserAttributes has no entry here.
     */
    public static final PropertyMetadata[] delegatedProperties = {ReflectionFactory.property(new PropertyReference(MetrixUserStorage.class, "sdkUserId", "getSdkUserId()Ljava/lang/String;")), ReflectionFactory.property(new PropertyReference(MetrixUserStorage.class, "customUserId", "getCustomUserId()Ljava/lang/String;")), ReflectionFactory.property(new PropertyReference(MetrixUserStorage.class, "userId", "getUserId()Ljava/lang/String;"))};

    public MetrixUserStorage(DeviceIdHelper deviceIdHelper, DeviceInfoHelper deviceInfoHelper, TaskScheduler taskScheduler, NetworkCourier networkCourier, UserConfiguration userConfiguration, CoreLifecycle coreLifecycle, MetrixConfig metrixConfig, MetrixStorage metrixStorage) {
        // Every argument is passed with its parameter name to Intrinsics.f before any field is
        // assigned.
        Intrinsics.f(deviceIdHelper, "deviceIdHelper");
        Intrinsics.f(deviceInfoHelper, "deviceInfoHelper");
        Intrinsics.f(taskScheduler, "taskScheduler");
        Intrinsics.f(networkCourier, "networkCourier");
        Intrinsics.f(userConfiguration, "userConfiguration");
        Intrinsics.f(coreLifecycle, "coreLifecycle");
        Intrinsics.f(metrixConfig, "metrixConfig");
        Intrinsics.f(metrixStorage, "metrixStorage");
        this.deviceIdHelper = deviceIdHelper;
        this.deviceInfoHelper = deviceInfoHelper;
        this.taskScheduler = taskScheduler;
        this.networkCourier = networkCourier;
        this.userConfiguration = userConfiguration;
        this.coreLifecycle = coreLifecycle;
        this.metrixConfig = metrixConfig;
        // Each Setting is an inner instance of metrixStorage tied to its key, and changing a key
        // string would point at different stored data.
        this.sdkUserId = metrixStorage.new Setting("metrix_sdk_user_id");
        this.customUserId = metrixStorage.new Setting("metrix_custom_user_id");
        this.userId = metrixStorage.new Setting("metrix_user_id");
        // The attributes are held under their own key and typed as String.
        this.customUserAttributes = MetrixStorage.createProperty(metrixStorage, "custom_user_attributes", String.class);
    }
}
