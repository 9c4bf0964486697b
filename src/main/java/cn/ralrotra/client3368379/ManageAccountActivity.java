package cn.ralrotra.client3368379;

public class ManageAccountActivity extends BaseActivity {}
