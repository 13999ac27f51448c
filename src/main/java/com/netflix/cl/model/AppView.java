package com.netflix.cl.model;

/**
 * The screens and screen parts that events and sessions name.
 */
public enum AppView {
    accountSettings,
    achievementsList,
    boxArt,
    createPublicHandle,
    editPublicHandle,
    errorDialog,
    gameDetails,
    learnMoreButton,
    ngdpUi,
    profilesGate
}
