package links.feature

class ContextModule
