package app.login2

/** How long a step of the login flow (the config refresh, the code check) may take, in seconds. */
class LoginFlowTimeout(val timeoutSeconds: Long = 20)
