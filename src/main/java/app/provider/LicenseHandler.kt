package app.provider

import com.netflix.mediaclient.service.Agent

/**
 * The MSL agent ([MslLicenseAgent]) as the profile services and the client-log requests (`RequestLogger`) hold it.
 */
interface LicenseHandler : Agent
