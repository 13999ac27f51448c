package app.graphql2

class PlaceholderHolder
