package cn.ralrotra.client3368379;

public class LoginActivity extends BaseActivity
{
}
