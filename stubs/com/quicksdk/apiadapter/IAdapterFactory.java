// Stand-in for the host SDK's adapter factory interface, which the host loads by name.
package com.quicksdk.apiadapter;

public interface IAdapterFactory {
    IActivityAdapter adtActivity();
    IUserAdapter adtUser();
    IExtendAdapter adtExtend();
    IPayAdapter adtPay();
    ISdkAdapter adtSdk();
}
