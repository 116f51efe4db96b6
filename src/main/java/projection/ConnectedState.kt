package projection

//手机投屏相关
class ConnectedState(val connected:Boolean) {
}
