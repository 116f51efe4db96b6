package bean

/**
 * One app of the car as kept in MyAppActivity's owner-app list.
 */
class AppItem
