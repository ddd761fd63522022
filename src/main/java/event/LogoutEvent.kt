package event

/**
 * Posted on the event bus after the user logged out (LoginManager); MainActivity resets the IM
 * bridge, the badge and the login guide on it.
 */
class LogoutEvent
