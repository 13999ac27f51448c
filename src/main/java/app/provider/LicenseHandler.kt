package app.provider

import com.netflix.mediaclient.service.Agent

/**
 * The agent that the client-log requests are made for (`RequestLogger`) and that the profile services hold.
 */
interface LicenseHandler : Agent
