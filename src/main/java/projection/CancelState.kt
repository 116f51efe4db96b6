package projection

//手机投屏相关
class CancelState(val cancel : Boolean){
}
