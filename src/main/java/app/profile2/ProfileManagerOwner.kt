package app.profile2

/** The owner of a [ProfileManager]: the cloud-save sync client. */
interface ProfileManagerOwner
