package app.graphql2

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultConstructorHolder() {

  // Overload used by synthetic call sites, which pass a null marker
  constructor(marker: DefaultConstructorMarker?) : this()

}
