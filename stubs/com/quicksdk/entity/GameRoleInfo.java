// Stand-in for the host SDK's game role; the adapters only pass it on.
package com.quicksdk.entity;

public class GameRoleInfo {
}
