package app.graphql2

class NoArgHolder
