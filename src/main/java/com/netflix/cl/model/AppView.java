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
    externalLink,
    gameDetails,
    learnMoreButton,
    ngdpUi,
    profilesGate
}
