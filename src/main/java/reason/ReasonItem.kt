package reason

import app.graphql.data.FragmentData

/** An error reason as the server gives it: the reason fragment of an API error. */
class ReasonItem(val profileFields: FragmentData)
