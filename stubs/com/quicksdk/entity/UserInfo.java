// Stand-in for the host SDK's user, handed to the game on login.
package com.quicksdk.entity;

public class UserInfo {
    private String token, uid, userName;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUID() { return uid; }
    public void setUID(String uid) { this.uid = uid; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
}
